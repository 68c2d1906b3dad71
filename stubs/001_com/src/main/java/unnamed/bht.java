// Host stand-in: the game's player renderer (a player is a box, the hat layer a box around its head).
package unnamed;

import org.lwjgl.opengl.GL11;

public class bht extends bgz
{
	/* the model's hat layer shows */
	public boolean hat = true;

	protected void a(sq e) {}

	protected int a(sq e, int pass, float t)
	{
		return -1;
	}

	protected void b(sq e, int pass, float t) {}

	/* doRender: position, model, then the name tag */
	public void a(sq e, double x, double y, double z, float yaw, float t)
	{
		GL11.glPushMatrix();
		a((ng) e, x, y, z);
		GL11.glRotatef(-yaw, 0, 1, 0);
		a((ng) e, 0, 0, 0, 0, 0, 0.0625F);
		GL11.glPopMatrix();
		a(e, x, y, z);
	}

	protected void a(sq e, float t) {}

	protected void b(sq e, float t) {}

	public void b(sq e) {}

	protected void a(sq e, double x, double y, double z) {}

	protected void a(sq e, float a, float b, float t) {}

	/* renderLivingAt */
	protected void a(ng e, double x, double y, double z)
	{
		GL11.glTranslated(x, y, z);
	}

	/* renderModel */
	protected void a(ng e, float a, float b, float c, float d, float f, float g)
	{
		box(0.3F, 0, 1.8F, 0.3F);
		if (hat)
			box(0.33F, 1.3F, 1.85F, 0.8F);
	}

	private static void box(float r, float y0, float y1, float red)
	{
		GL11.glDisable(GL11.GL_TEXTURE_2D);
		GL11.glBegin(GL11.GL_QUADS);
		float[] x = {-r, r, r, -r}, z = {-r, -r, r, r};
		for (int i = 0; i < 4; i++)
		{
			int j = (i + 1) % 4;
			GL11.glColor3f(red, 0.3F + i * 0.1F, 0.6F);
			GL11.glVertex3f(x[i], y0, z[i]);
			GL11.glVertex3f(x[j], y0, z[j]);
			GL11.glVertex3f(x[j], y1, z[j]);
			GL11.glVertex3f(x[i], y1, z[i]);
		}
		GL11.glEnd();
		GL11.glEnable(GL11.GL_TEXTURE_2D);
		GL11.glColor3f(1, 1, 1);
	}
}
