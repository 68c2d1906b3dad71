/*
 * Base for modal dialogs drawn over the screen that opened them. Each init recomputes the centred
 * layout from the dialog size and then calls InitDialog, so subclasses place their controls
 * relative to dialogX and dialogY. OK runs ValidateDialog before OnSubmit, and every exit path
 * ends by setting the parent screen again.
 */
package com.evterex.voxelmenu.libeq2;

import org.lwjgl.input.Keyboard;

import unnamed.bbw;
import unnamed.bcb;
import unnamed.bdw;

/**
 * A box over the parent screen with OK and Cancel. OK submits once the dialog validates; both go
 * back to the parent.
 */
public abstract class GuiDialogBox extends bdw
{
	protected final bdw parentScreen;
	protected int dialogX, dialogY, dialogWidth, dialogHeight;
	protected String dialogTitle;
	private bcb btnOk, btnCancel;

	public GuiDialogBox(bdw parentScreen, int dialogWidth, int dialogHeight, String dialogTitle)
	{
		this.parentScreen = parentScreen;
		this.dialogWidth = dialogWidth;
		this.dialogHeight = dialogHeight;
		this.dialogTitle = dialogTitle;
	}

	@Override
	public void b()
	{
		// With l = 320 and m = 240, an 80 by 60 dialog lands at 120, 90.
		this.dialogX = (this.l - this.dialogWidth) / 2;
		this.dialogY = (this.m - this.dialogHeight) / 2;
		int buttonY = this.dialogY + this.dialogHeight - 24;
		// Both buttons are 60 wide and right-aligned, with 4-pixel gaps, 24 pixels up from the
		// dialog's bottom edge.
		this.n.add(this.btnOk = new bcb(0, this.dialogX + this.dialogWidth - 128, buttonY, 60, 20, "OK"));
		this.n.add(this.btnCancel = new bcb(1, this.dialogX + this.dialogWidth - 64, buttonY, 60, 20, "Cancel"));
		this.InitDialog();
	}

	protected void InitDialog()
	{
	}

	public boolean ValidateDialog()
	{
		return true;
	}

	public abstract void OnSubmit();

	@Override
	public void a(int mouseX, int mouseY, float partialTicks)
	{
		// The parent is drawn without a mouse position, so nothing on it lights up.
		this.parentScreen.a(-1, -1, partialTicks);
		bbw.a(0, 0, this.l, this.m, 0x80000000);
		bbw.a(this.dialogX - 1, this.dialogY - 1, this.dialogX + this.dialogWidth + 1, this.dialogY + this.dialogHeight + 1, 0xFFA0A0A0);
		bbw.a(this.dialogX, this.dialogY, this.dialogX + this.dialogWidth, this.dialogY + this.dialogHeight, 0xFF000000);
		this.a(this.q, this.dialogTitle, this.l / 2, this.dialogY + 4, 0xFFFFA0);
		super.a(mouseX, mouseY, partialTicks);
	}

	@Override
	protected void a(bcb button)
	{
		// A failed validation keeps the dialog open and skips OnSubmit.
		if (button == this.btnOk && this.ValidateDialog())
		{
			this.OnSubmit();
			this.k.a(this.parentScreen);
		}
		else if (button == this.btnCancel)
		{
			this.k.a(this.parentScreen);
		}
	}

	@Override
	protected void a(char keyChar, int keyCode)
	{
		// Esc cancels.
		if (keyCode == Keyboard.KEY_ESCAPE)
		{
			this.k.a(this.parentScreen);
		}
	}
}
