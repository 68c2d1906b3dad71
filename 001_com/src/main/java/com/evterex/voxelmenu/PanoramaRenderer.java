/*
 * updatePanorama counts ticks, and renderPanorama turns that count plus the partial tick into the
 * rotation, so the motion stays smooth between ticks. setPanoramaResolution must be called before
 * the first draw, because it stores the Minecraft instance the draw reads from; its width and
 * height are ignored.
 */
package com.evterex.voxelmenu;

import net.minecraft.client.Minecraft;

import org.lwjgl.opengl.GL11;
import org.lwjgl.util.glu.GLU;

import unnamed.bgd;

/**
 * Draws the menu background: the six panorama images on the inside of a cube around the camera,
 * turning slowly.
 */
public class PanoramaRenderer implements IPanoramaRenderer
{
	private Minecraft mc;
	private int panoramaTimer;

	@Override
	public void updatePanorama()
	{
		this.panoramaTimer++;
	}

	@Override
	public void setPanoramaResolution(Minecraft mc, int width, int height)
	{
		this.mc = mc;
	}

	@Override
	public void initPanoramaRenderer()
	{
	}

	@Override
	public void renderPanorama(int mouseX, int mouseY, float partialTicks)
	{
		// Example: timer 400 with partial 0.5 gives 400.5, so the yaw below is about -40 degrees,
		// and the pitch sways as sin(time/400) between 15 and 25 degrees beyond the flip.
		float time = this.panoramaTimer + partialTicks;
		GL11.glMatrixMode(GL11.GL_PROJECTION);
		GL11.glPushMatrix();
		GL11.glLoadIdentity();
		GLU.gluPerspective(120.0F, (float)this.mc.c / this.mc.d, 0.05F, 10.0F);
		GL11.glMatrixMode(GL11.GL_MODELVIEW);
		GL11.glPushMatrix();
		GL11.glLoadIdentity();
		GL11.glRotatef(180.0F, 1.0F, 0.0F, 0.0F);
		GL11.glRotatef((float)Math.sin(time / 400.0F) * 5.0F + 20.0F, 1.0F, 0.0F, 0.0F);
		GL11.glRotatef(-time * 0.1F, 0.0F, 1.0F, 0.0F);
		// Depth writes are off while the unit cube around the camera is drawn, so it never hides
		// anything drawn later; they are turned back on after the loop.
		GL11.glDepthMask(false);
		GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);

		bgd tessellator = bgd.a;
		for (int face = 0; face < 6; face++)
		{
			GL11.glPushMatrix();
			// faces 1-3 turn about y, 4 and 5 about x
			if (face >= 1 && face <= 3)
			{
				GL11.glRotatef(face * 90.0F, 0.0F, 1.0F, 0.0F);
			}
			else if (face > 3)
			{
				GL11.glRotatef(face == 4 ? 90.0F : -90.0F, 1.0F, 0.0F, 0.0F);
			}
			this.mc.p.b("/title/bg/panorama" + face + ".png");
			tessellator.b();
			tessellator.a(-1.0, -1.0, 1.0, 0.0, 0.0);
			tessellator.a(1.0, -1.0, 1.0, 1.0, 0.0);
			tessellator.a(1.0, 1.0, 1.0, 1.0, 1.0);
			tessellator.a(-1.0, 1.0, 1.0, 0.0, 1.0);
			tessellator.a();
			GL11.glPopMatrix();
		}

		GL11.glDepthMask(true);
		// Both matrices pushed above are popped in their own modes, which leaves the caller's
		// projection and modelview as they were.
		GL11.glMatrixMode(GL11.GL_PROJECTION);
		GL11.glPopMatrix();
		GL11.glMatrixMode(GL11.GL_MODELVIEW);
		GL11.glPopMatrix();
	}
}
