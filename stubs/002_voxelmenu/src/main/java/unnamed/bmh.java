// Host stand-in: the game's tessellator (immediate-mode quads).
package unnamed;

import org.lwjgl.opengl.GL11;

public class bmh
{
	public static final bmh a = new bmh();

	public void b() /* startDrawingQuads */
	{
		GL11.glBegin(GL11.GL_QUADS);
	}

	public void a(double x, double y, double z, double u, double v) /* addVertexWithUV */
	{
		GL11.glTexCoord2d(u, v);
		GL11.glVertex3d(x, y, z);
	}

	public void a() /* draw */
	{
		GL11.glEnd();
	}
}
