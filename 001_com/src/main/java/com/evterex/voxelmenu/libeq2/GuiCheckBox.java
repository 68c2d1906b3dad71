/*
 * Draws its own box and label in place of the base button's look, and keeps its state in the
 * public checked field.
 */
package com.evterex.voxelmenu.libeq2;

import net.minecraft.client.Minecraft;

import unnamed.awg;

/**
 * A box and its label; a click flips it.
 */
public class GuiCheckBox extends awg
{
	public boolean checked;

	public GuiCheckBox(int id, int xPosition, int yPosition, String displayString, boolean checked)
	{
		super(id, xPosition, yPosition, 300, 10, displayString);
		this.checked = checked;
	}

	@Override
	public void a(Minecraft minecraft, int mouseX, int mouseY)
	{
		if (this.h)
		{
			this.i = mouseX >= this.c && mouseY >= this.d && mouseX < this.c + this.a && mouseY < this.d + this.b;
			a(this.c, this.d, this.c + 10, this.d + 10, 0xFFA0A0A0);
			// The inner square is inset by one on each side, so the 10-unit box shows an 8-unit
			// fill whose colour follows checked.
			a(this.c + 1, this.d + 1, this.c + 9, this.d + 9, this.checked ? 0xFF50C050 : 0xFF000000);
			b(minecraft.q, this.e, this.c + 14, this.d + 1, this.i ? 0xFFFFA0 : 0xE0E0E0);
		}
	}

	@Override
	public boolean c(Minecraft minecraft, int mouseX, int mouseY)
	{
		// Toggles only when super.c returns true and passes that result on, so a miss leaves
		// checked unchanged.
		if (super.c(minecraft, mouseX, mouseY))
		{
			this.checked = !this.checked;
			return true;
		}
		return false;
	}
}
