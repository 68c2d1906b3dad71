package com.evterex.voxelmenu.controls;

import org.lwjgl.opengl.GL11;

import unnamed.bao;
import unnamed.bbw;

public class GuiButtonMainMenuUpdate extends GuiButtonMainMenu
{
    /**
     * Creates a new Animated Update Button
     *
     * @param gbId The new Id of the Button
     * @param x    The x position of the button
     * @param y    The y position of the button
     * @param text The text of the button
     */
    public GuiButtonMainMenuUpdate(final int gbId, final int x, final int y, final String text)
    {
        super(gbId, x, y, text, false);
        this.m = false;
    }

    @Override
    public void drawButtonText(final boolean mouseOver, final bao minecraft)
    {
        int colour = 0x50FFFF;
        if (!this.l)
        {
            colour = 0xA0A0A0;
        }
        else if (mouseOver)
        {
            colour = 0xFFFF50;
        }

        // The text drops further as alpha grows, e.g. alpha 0.4 gives 2 + 2 = 4.
        final float offset = 2f + (5f * this.alpha);

        // The push and pop keep the shift on this text only, so later drawing is not moved.
        GL11.glPushMatrix();
        GL11.glTranslatef(0, offset, 0);
        f = minecraft.l.a(j, h + 4, i, colour) + 4 - h;
        GL11.glPopMatrix();
    }

    @Override
    public void drawButtonBackground(final boolean mouseOver, final int hlAlpha, final int hlGBCol)
    {
        // When the mouse is over, the height grows with alpha and is capped at g: g = 100 and
        // alpha 0.2 gives 50, while alpha 0.4 or more gives 100.
        final int buttonHeight = mouseOver ? Math.min(g, (int) (g * 2.5f * alpha)) : g;
        bbw.a(h, i, h + f, i + buttonHeight, hlAlpha | hlGBCol << 8 | hlGBCol);
    }
}
