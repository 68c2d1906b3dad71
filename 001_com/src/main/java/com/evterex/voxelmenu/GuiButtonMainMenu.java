/*
 * Each draw first tests the pointer, steps alpha, fills the highlight and then draws the text, and
 * that text draw also resets a, which the next frame's test and fill use.
 */
package com.evterex.voxelmenu;

import net.minecraft.client.Minecraft;

import org.lwjgl.opengl.GL11;

import unnamed.awg;

public class GuiButtonMainMenu extends awg
{
	/**
	 * Highlight fade, 0 to 1: rises while the pointer is on the button and falls after it leaves.
	 */
	protected float alpha = 0.0F;

	public GuiButtonMainMenu(int id, int x, int y, String text, boolean enabled)
	{
		super(id, x, y, 200, 12, text);
		this.g = enabled;
	}

	@Override
	public void a(Minecraft minecraft, int mouseX, int mouseY)
	{
		if (!this.h)
		{
			return;
		}

		this.i = mouseX >= this.c && mouseY >= this.d && mouseX < this.c + this.a && mouseY < this.d + this.b;
		// Fades in over 10 frames and out over 20.
		this.alpha = this.i ? Math.min(1.0F, this.alpha + 0.1F) : Math.max(0.0F, this.alpha - 0.05F);

		// At full alpha the fill colour is 0x8000A0A0.
		this.drawButtonBackground(this.i, (int)(this.alpha * 128.0F) << 24, 0xA0);
		this.drawButtonText(this.i, minecraft);
	}

	public void drawButtonText(boolean mouseOver, Minecraft minecraft)
	{
		int colour = 0xFFFFFF;
		if (!this.g)
		{
			colour = 0xA0A0A0;
		}
		else if (mouseOver)
		{
			colour = 0xFFFF50;
		}

		// The text moves right as alpha grows; the width follows the text.
		GL11.glPushMatrix();
		GL11.glTranslatef(2.0F + 5.0F * this.alpha, 2.0F, 0.0F);
		this.a = minecraft.q.a(this.e, this.c + 4, this.d, colour) + 4 - this.c;
		// Popping keeps the shift from moving anything drawn afterwards.
		GL11.glPopMatrix();
	}

	public void drawButtonBackground(boolean mouseOver, int hlAlpha, int hlGBCol)
	{
		// While hovered the fill grows with alpha: at 0.2 it covers half of a, and all of it from
		// 0.4 on.
		int width = mouseOver ? Math.min(this.a, (int)(this.a * 2.5F * this.alpha)) : this.a;
		a(this.c, this.d, this.c + width, this.d + this.b, hlAlpha | hlGBCol << 8 | hlGBCol);
	}
}
