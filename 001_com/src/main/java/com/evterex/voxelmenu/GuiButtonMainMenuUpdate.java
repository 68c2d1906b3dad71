/*
 * Main-menu button variant that only changes how its text and background are drawn, with its width
 * following the drawn text.
 */
package com.evterex.voxelmenu;

import net.minecraft.client.Minecraft;

import org.lwjgl.opengl.GL11;

public class GuiButtonMainMenuUpdate extends GuiButtonMainMenu
{
	public GuiButtonMainMenuUpdate(int id, int x, int y, String text)
	{
		super(id, x, y, text, false);
		this.h = false;
	}

	@Override
	public void drawButtonText(boolean mouseOver, Minecraft par1Minecraft)
	{
		float textIndent = 2.0F;
		int hlTextCol = 5308415;
		
		// change text colour depending on button state
		if (!this.g)
		{
			// The colour depends on the enabled flag g first and on mouseOver second.
			hlTextCol = 10526880;
		}
		else if (mouseOver)
		{
			hlTextCol = 16777040;
		}
		
		// offset it downwards
		textIndent+=alpha*5F;

		// draw it to screen
		GL11.glPushMatrix();
		GL11.glTranslatef(0, textIndent, 0);
		// a becomes the text draw call's return value plus 4 minus c, and drawButtonBackground
		// uses a as the width.
		this.a = par1Minecraft.q.a(e, this.c + 4, this.d, hlTextCol) + 4 - this.c;
		GL11.glPopMatrix();
			
	}
	
	@Override
	public void drawButtonBackground(boolean mouseOver, int hlAlpha, int hlGBCol)
	{
		// Hover height is the smaller of b and b*2.5*alpha. For example alpha 0.2 gives half of b,
		// and any alpha of 0.4 or more gives the full b.
		int buttonHeight = mouseOver ? Math.min(this.b, (int) (this.b*2.5F*alpha)) : this.b;
		// hlGBCol is placed in both of the two lowest bytes and then OR-ed with hlAlpha.
		a(this.c, this.d, this.c + this.a, this.d + buttonHeight, hlAlpha | (hlGBCol << 8) | hlGBCol);
	}
}
