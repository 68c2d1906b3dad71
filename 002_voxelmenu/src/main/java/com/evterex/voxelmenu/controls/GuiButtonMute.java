/*
 * Draws a mute button as a textured quad from a speaker image, with the public muted flag picking
 * which part of the image shows; a() binds the texture and sets GL state, then
 * drawTexturedModalRect sends four vertices through bmh.a between its b() and a() calls.
 */
package com.evterex.voxelmenu.controls;

import com.evterex.common.util.AbstractionLayer;

import org.lwjgl.opengl.GL11;

import unnamed.bao;
import unnamed.bcb;
import unnamed.bmh;
import unnamed.bqx;

public class GuiButtonMute extends bcb
{
    public boolean muted = false;
    private static final bqx speaker = new bqx("voxelmenu", "textures/speaker.png");

    public GuiButtonMute(int id, int x, int y)
    {
        super(id, x, y, "");
        this.f = 20;
        this.g = 32;
    }

    /**
     * Draws the button
     */
    @Override
    public void a(final bao minecraft, final int mouseX, final int mouseY)
    {
        AbstractionLayer.bindTexture(speaker);
        GL11.glEnable(GL11.GL_BLEND);
        GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
        GL11.glEnable(GL11.GL_TEXTURE_2D);
        // Unmuted uses u 0 to 0.3125 and muted uses 0.3125 to 0.625, always across the full v
        // range.
        float stripWidth = 0.3125F;
        drawTexturedModalRect(this.h, this.i, this.h + this.f, this.i + this.g, muted ? stripWidth : 0.0F, 0.0F, stripWidth + (muted ? stripWidth : 0.0F), 1);
    }

    /**
     * Draws a textured rectangle between the given corners using the given texture coordinates.
     */
    public void drawTexturedModalRect(int x, int y, int x2, int y2, float u, float v, float u2, float v2)
    {
        bmh tessellator = bmh.a;
        tessellator.b();
        // Vertices go bottom-left, bottom-right, top-right, top-left, each paired with the
        // matching corner of the u/v range.
        tessellator.a(x, y2, 0, u, v2);
        tessellator.a(x2, y2, 0, u2, v2);
        tessellator.a(x2, y, 0, u2, v);
        tessellator.a(x, y, 0, u, v);
        tessellator.a();
    }
}
