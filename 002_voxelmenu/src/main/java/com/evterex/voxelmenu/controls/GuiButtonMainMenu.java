/*
 * A main-menu button whose highlight fades in and slides its text right while the pointer is over
 * it. Each draw recomputes the hover state and the fade, fills a bar whose width follows the fade,
 * then draws the text. It then resets the button's width from where the text ended, so the hover
 * box tracks the text.
 */
package com.evterex.voxelmenu.controls;

import org.lwjgl.opengl.GL11;

import unnamed.bao;
import unnamed.bbw;
import unnamed.bcb;

public class GuiButtonMainMenu extends bcb
{
    /**
     * Highlight fade, 0 to 1: rises while the pointer is on the button and falls after it leaves.
     */
    protected float alpha = 0.0F;

    /**
     * Creates a button that the main menu places in its column
     */
    public GuiButtonMainMenu(int id, String text)
    {
        this(id, 0, 0, text, true);
    }

    public GuiButtonMainMenu(int id, int x, int y, String text, boolean enabled)
    {
        super(id, x, y, text);
        this.g = 12;
        this.l = enabled;
    }

    /**
     * Draws the button
     */
    @Override
    public void a(bao minecraft, int mouseX, int mouseY)
    {
        if (!this.m)
        {
            return;
        }

        this.n = mouseX >= this.h && mouseY >= this.i && mouseX < this.h + this.f && mouseY < this.i + this.g;
        // The fade rises 0.1 per frame while hovered and falls 0.05 per frame otherwise, so it is
        // full after 10 frames and empty again 20 frames later.
        this.alpha = this.n ? Math.min(1.0F, this.alpha + 0.1F) : Math.max(0.0F, this.alpha - 0.05F);

        // The fade sets the top byte of the colour: 64 at 0.5 and 128 at 1.
        this.drawButtonBackground(this.n, (int)(this.alpha * 128.0F) << 24, 0xA0);
        this.drawButtonText(this.n, minecraft);
    }

    public void drawButtonText(boolean mouseOver, bao mc)
    {
        int colour = 0xFFFFFF;
        if (!this.l)
        {
            colour = 0xA0A0A0;
        }
        else if (mouseOver)
        {
            colour = 0xFFFF50;
        }

        // The text moves right as alpha grows.
        final float offset = 2f + (5f * this.alpha);

        GL11.glPushMatrix();
        GL11.glTranslatef(offset, 2, 0);
        this.f = mc.l.a(this.j, this.h + 4, this.i, colour) + 4 - this.h;
        GL11.glPopMatrix();
    }

    public void drawButtonBackground(boolean mouseOver, int hlAlpha, int hlGBCol)
    {
        // While hovered, the bar grows at 2.5 times the fade, so it spans the full width once the
        // fade reaches 0.4. When not hovered it is always full width.
        final int width = mouseOver ? Math.min(this.f, (int) (this.f * 2.5f * this.alpha)) : this.f;
        bbw.a(this.h, this.i, this.h + width, this.i + this.g, hlAlpha | hlGBCol << 8 | hlGBCol);
    }
}
