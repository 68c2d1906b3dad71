/*
 * Subclasses supply InitDialog, ValidateDialog and OnSubmit. A_ centres the box using h and i,
 * adds the two buttons, then calls InitDialog, so subclass controls can be placed relative to
 * dialogX and dialogY. Each frame draws the parent first, then a dimming overlay, the panel and
 * its title bar, and finally the base class on top.
 */
package com.evterex.voxelmenu.libeq2;

import org.lwjgl.input.Keyboard;

import unnamed.awg;
import unnamed.axr;

/**
 * A modal box drawn over its parent screen, with OK and Cancel. OK submits when the dialog
 * validates; both go back to the parent.
 */
public abstract class GuiDialogBox extends axr
{
	/**
	 * Negative, so subclass buttons with ids of zero or more never match them.
	 */
	private static final int OK = -1, CANCEL = -2;

	protected axr parentScreen;
	protected int dialogX, dialogY, dialogWidth, dialogHeight;
	protected String dialogTitle;

	public GuiDialogBox(axr parentScreen, int dialogWidth, int dialogHeight, String dialogTitle)
	{
		this.parentScreen = parentScreen;
		this.dialogWidth = dialogWidth;
		this.dialogHeight = dialogHeight;
		this.dialogTitle = dialogTitle;
	}

	protected abstract void InitDialog();

	public abstract void OnSubmit();

	public abstract boolean ValidateDialog();

	@Override
	public void A_()
	{
		// Example: h of 320 and a dialog width of 240 give dialogX 40; both buttons sit 24 above
		// the bottom edge, starting 128 and 64 in from the right.
		this.dialogX = (this.h - this.dialogWidth) / 2;
		this.dialogY = (this.i - this.dialogHeight) / 2;
		int buttonY = this.dialogY + this.dialogHeight - 24;
		this.k.add(new awg(OK, this.dialogX + this.dialogWidth - 128, buttonY, 60, 20, "OK"));
		this.k.add(new awg(CANCEL, this.dialogX + this.dialogWidth - 64, buttonY, 60, 20, "Cancel"));
		this.InitDialog();
	}

	@Override
	protected void a(awg button)
	{
		// When ValidateDialog fails, OK does nothing and the dialog stays open.
		if (button.f == OK && this.ValidateDialog())
		{
			this.OnSubmit();
			this.g.a(this.parentScreen);
		}
		else if (button.f == CANCEL)
		{
			this.g.a(this.parentScreen);
		}
	}

	@Override
	protected void a(char keyChar, int keyCode)
	{
		if (keyCode == Keyboard.KEY_ESCAPE)
		{
			this.g.a(this.parentScreen);
		}
	}

	@Override
	public void a(int mouseX, int mouseY, float partialTicks)
	{
		// The parent is drawn with the pointer at -1, -1, which lies outside its controls.
		this.parentScreen.a(-1, -1, partialTicks);
		a(0, 0, this.h, this.i, 0x80000000);
		a(this.dialogX, this.dialogY, this.dialogX + this.dialogWidth, this.dialogY + this.dialogHeight, 0xE0101010);
		a(this.dialogX, this.dialogY, this.dialogX + this.dialogWidth, this.dialogY + 12, 0xFF404040);
		b(this.m, this.dialogTitle, this.dialogX + 4, this.dialogY + 2, 0xFFFFFF);
		super.a(mouseX, mouseY, partialTicks);
	}
}
