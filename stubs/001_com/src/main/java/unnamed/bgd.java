// Host stand-in: the game's tessellator (immediate-mode GL quads).
package unnamed;

import org.lwjgl.opengl.GL11;

public class bgd
{
	public static final bgd a = new bgd();

	public void b()
	{
		GL11.glBegin(GL11.GL_QUADS);
	}

	/* vertex with UV */
	public void a(double x, double y, double z, double u, double v)
	{
		GL11.glTexCoord2d(u, v);
		GL11.glVertex3d(x, y, z);
	}

	public void a()
	{
		GL11.glEnd();
	}
}
