/*
 * Draws a button whose hover and click checks use a rectangle that
 * GuiResourcePacks.projectRectangle recomputes on every draw call, not the bounds given to the
 * constructor. The draw method stores that rectangle first, and isMouseOver and the click check
 * then read it, so both see the rectangle from the latest draw.
 */
package com.evterex.voxelmenu.options;

import org.lwjgl.opengl.GL11;
import org.lwjgl.util.Rectangle;

import unnamed.bao;
import unnamed.bbu;
import unnamed.bcb;
import unnamed.bqx;

public class GuiButton3D extends bcb {
    protected static final bqx WIDGETS = new bqx("textures/gui/widgets.png");
    /**
     * Replaced on every draw call and empty until the first one.
     */
    private Rectangle screenRect = new Rectangle();

    public GuiButton3D(int id, int xPos, int yPos, int width, int height, String displayString) {
        super(id, xPos, yPos, width, height, displayString);
    }

    @Override
    public void a(bao mc, int mouseX, int mouseY) {
        // Hit testing uses the projected on-screen rectangle rather than the raw button bounds
        screenRect = GuiResourcePacks.projectRectangle(mc, this.h, this.i, 0, this.h + this.f, this.i + this.g, 0);

        if (this.m)
        {
            bbu font = mc.l;

            bao.B().P().a(WIDGETS);
            GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
            // Uses the rectangle computed just above, so hover matches this draw.
            this.n = this.isMouseOver(mouseX, mouseY);
            int hoverState = this.a(this.n);
            this.e = 0.0f;
            this.b(this.h, this.i, 0, 46 + hoverState * 20, this.f / 2, this.g);
            this.e = 0.0001f;
            this.b(this.h + this.f / 2, this.i, 200 - this.f / 2, 46 + hoverState * 20, this.f / 2, this.g);
            this.b(mc, mouseX, mouseY);
            int color = 14737632;

            // Because l is checked before hover, the hover color is never used when l is false.
            if (!this.l)
            {
                color = -6250336;
            }
            else if (this.n)
            {
                color = 16777120;
            }

            GL11.glPushMatrix();
            // The z translate sits between push and pop so it does not carry into later drawing.
            GL11.glTranslated(0, 0, 0.002);
            this.a(font, this.j, this.h + this.f / 2, this.i + (this.g - 8) / 2, color);
            GL11.glPopMatrix();
        }

    }

    public boolean isMouseOver(int mouseX, int mouseY) {
        return screenRect.contains(mouseX, mouseY);
    }

    @Override
    public boolean c(bao mc, int mouseX, int mouseY) {
        // Needs l and m true and the point inside the rectangle from the latest draw.
        return l && m && isMouseOver(mouseX, mouseY);
    }

    public Rectangle getScreenRect() {
        return screenRect;
    }
}
