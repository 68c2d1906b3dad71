/*
 * A checkbox button that holds its own checked state, unlike the provider-backed panel box. It
 * flips the flag only when the base class accepts the press, and returns the same result to its
 * caller.
 */
package com.evterex.voxelmenu.libeq2;

import unnamed.bao;
import unnamed.bbw;
import unnamed.bcb;

/**
 * A box with a label; a click on either flips it.
 */
public class GuiCheckBox extends bcb
{
	public boolean checked;

	public GuiCheckBox(int id, int x, int y, String text, boolean checked)
	{
		super(id, x, y, 12, 12, text);
		this.checked = checked;
	}

	@Override
	public void a(bao mc, int mouseX, int mouseY)
	{
		if (this.m)
		{
			bbw.a(this.h, this.i, this.h + 12, this.i + 12, 0xFFA0A0A0);
			bbw.a(this.h + 1, this.i + 1, this.h + 11, this.i + 11, 0xFF000000);
			if (this.checked)
			{
				bbw.a(this.h + 3, this.i + 3, this.h + 9, this.i + 9, 0xFFFFFFFF);
			}
			// The width grows to take the label into the hit area.
			this.f = mc.l.a(this.j, this.h + 16, this.i + 2, this.l ? 0xE0E0E0 : 0xA0A0A0) - this.h;
		}
	}

	@Override
	public boolean c(bao mc, int mouseX, int mouseY)
	{
		if (super.c(mc, mouseX, mouseY))
		{
			this.checked = !this.checked;
			return true;
		}
		return false;
	}
}
