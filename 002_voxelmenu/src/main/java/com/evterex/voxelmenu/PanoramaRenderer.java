/*
 * A tick counter that updatePanorama advances drives the motion, and the partial tick smooths it
 * between ticks. setPanoramaResolution must run before renderPanorama, because it stores the
 * reference that rendering reads. Every matrix and depth-mask change made while rendering is
 * undone before it returns.
 */
package com.evterex.voxelmenu;

import org.lwjgl.opengl.GL11;
import org.lwjgl.util.glu.GLU;

import unnamed.bao;
import unnamed.bmh;
import unnamed.bqx;

/**
 * Draws the menu background: the six panorama images on the inside of a cube around the camera,
 * turning slowly.
 */
public class PanoramaRenderer implements IPanoramaRenderer {
    private static final bqx[] PANORAMA = new bqx[6];

    static {
        for (int face = 0; face < 6; face++) {
            PANORAMA[face] = new bqx("voxelmenu", "textures/gui/panorama_" + face + ".png");
        }
    }

    private bao mc;
    private int panoramaTimer;

    @Override
    public void updatePanorama() {
        this.panoramaTimer++;
    }

    @Override
    public void setPanoramaResolution(bao mc, int width, int height) {
        this.mc = mc;
    }

    @Override
    public void initPanoramaRenderer() {
    }

    @Override
    public void renderPanorama(int mouseX, int mouseY, float partialTicks) {
        GL11.glMatrixMode(GL11.GL_PROJECTION);
        GL11.glPushMatrix();
        GL11.glLoadIdentity();
        // A 120-degree field, with near and far planes at 0.05 and 10, keeps the whole cube inside
        // the view, since its corners are about 1.7 from the centre.
        GLU.gluPerspective(120.0F, (float) this.mc.d / this.mc.e, 0.05F, 10.0F);
        GL11.glMatrixMode(GL11.GL_MODELVIEW);
        GL11.glPushMatrix();
        GL11.glLoadIdentity();
        GL11.glRotatef(180.0F, 1.0F, 0.0F, 0.0F);
        // The tilt rocks 5 degrees either side of 20 with a period of about 2513 ticks. The spin
        // is 0.1 degree per tick, so a full turn takes 3600 ticks.
        GL11.glRotatef((float) Math.sin((this.panoramaTimer + partialTicks) / 400.0F) * 5.0F + 20.0F, 1.0F, 0.0F, 0.0F);
        GL11.glRotatef(-(this.panoramaTimer + partialTicks) * 0.1F, 0.0F, 1.0F, 0.0F);
        // Culling is off because the faces are seen from inside the cube. Depth writes are off so
        // that later drawing is not depth-tested against the background.
        GL11.glDisable(GL11.GL_CULL_FACE);
        GL11.glDepthMask(false);
        GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);

        bmh tessellator = bmh.a;
        for (int face = 0; face < 6; face++) {
            GL11.glPushMatrix();
            // Faces 0 to 3 turn about the vertical axis in quarter steps, and faces 4 and 5 about
            // the horizontal axis, so one quad at z = 1 covers all six sides.
            if (face == 1) {
                GL11.glRotatef(90.0F, 0.0F, 1.0F, 0.0F);
            } else if (face == 2) {
                GL11.glRotatef(180.0F, 0.0F, 1.0F, 0.0F);
            } else if (face == 3) {
                GL11.glRotatef(-90.0F, 0.0F, 1.0F, 0.0F);
            } else if (face == 4) {
                GL11.glRotatef(90.0F, 1.0F, 0.0F, 0.0F);
            } else if (face == 5) {
                GL11.glRotatef(-90.0F, 1.0F, 0.0F, 0.0F);
            }
            this.mc.P().a(PANORAMA[face]);
            tessellator.b();
            tessellator.a(-1.0, -1.0, 1.0, 0.0, 0.0);
            tessellator.a(1.0, -1.0, 1.0, 1.0, 0.0);
            tessellator.a(1.0, 1.0, 1.0, 1.0, 1.0);
            tessellator.a(-1.0, 1.0, 1.0, 0.0, 1.0);
            tessellator.a();
            GL11.glPopMatrix();
        }

        GL11.glDepthMask(true);
        GL11.glMatrixMode(GL11.GL_PROJECTION);
        GL11.glPopMatrix();
        GL11.glMatrixMode(GL11.GL_MODELVIEW);
        GL11.glPopMatrix();
    }
}
