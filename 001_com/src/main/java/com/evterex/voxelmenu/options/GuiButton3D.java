/*
 * Draws a button and tests hover and clicks against a rectangle from
 * GuiTexturePacks.projectRectangle, rather than against the raw corner values. The rectangle is
 * recomputed on every draw, so hit tests use the projection from the most recent draw. Before the
 * first draw, screenRect is still the default Rectangle set in the constructor.
 */
package com.evterex.voxelmenu.options;

import net.minecraft.client.Minecraft;

import org.lwjgl.opengl.GL11;
import org.lwjgl.util.Rectangle;

import unnamed.awg;
import unnamed.awv;

public class GuiButton3D extends awg
{
	private Rectangle screenRect;
	
	public GuiButton3D(int id, int xPos, int yPos, int width, int height, String displayString)
	{
		super(id, xPos, yPos, width, height, displayString);
		
		screenRect = new Rectangle();
	}
	
	@Override
	public void a(Minecraft minecraft, int mouseX, int mouseY)
	{
		// Projected before the h check, so the hit rectangle stays current even when nothing is
		// drawn.
		screenRect = GuiTexturePacks.projectRectangle(minecraft, c, d, 0, c + a, d + b, 0);
		
		if (h)
		{
			awv fontRenderer = minecraft.q;
			minecraft.p.b("/gui/gui.png");
	        GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
			i = isMouseOver(mouseX, mouseY);
			
			int hoverState = a(i);
			j = 0.0F;
			b(c, d, 0, 46 + hoverState * 20, a / 2, b);
			j = 0.0001F;
			b(c + a / 2, d, 200 - a / 2, 46 + hoverState * 20, a / 2, b);
			b(minecraft, mouseX, mouseY);

			int textColor = 14737632;
			if (!g)
			{
				textColor = -6250336;
			} 
			else if (i)
			{
				textColor = 16777120;
			}

			GL11.glPushMatrix();
			// The push/pop pair keeps this small z offset for the text from leaking into later
			// drawing.
			GL11.glTranslated(0.0D, 0.0D, 2.0E-3D);
			a(fontRenderer, e, c + a / 2, d + (b - 8) / 2, textColor);
			GL11.glPopMatrix();
		}
	}
	
	public boolean isMouseOver(int mouseX, int mouseY)
	{
		return screenRect.contains(mouseX, mouseY);
	}
	
	@Override
	public boolean c(Minecraft minecraft, int mouseX, int mouseY)
	{
		// A click counts only when g is set and the point lies inside the last projected
		// rectangle.
		return (g && isMouseOver(mouseX, mouseY));
	}
	
	public Rectangle getScreenRect()
	{
		return screenRect;
	}
}
