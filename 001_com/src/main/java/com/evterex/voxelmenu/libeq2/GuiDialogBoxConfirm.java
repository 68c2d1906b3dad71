/*
 * Fixed at 240 by 76 with no extra controls, and it always validates, so OK always reaches
 * OnSubmit. Subclasses implement OnSubmit and read GetMetaData to learn the target.
 */
package com.evterex.voxelmenu.libeq2;

import unnamed.axr;

/**
 * Asks a two-line question; the metadata names what is asked about.
 */
public abstract class GuiDialogBoxConfirm extends GuiDialogBox
{
	private String questionLine1, questionLine2;
	private Object metaData;

	public GuiDialogBoxConfirm(axr parentScreen, String title, String questionLine1, String questionLine2, Object metaData)
	{
		super(parentScreen, 240, 76, title);
		this.questionLine1 = questionLine1;
		this.questionLine2 = questionLine2;
		this.metaData = metaData;
	}

	public Object GetMetaData()
	{
		return this.metaData;
	}

	@Override
	protected void InitDialog()
	{
	}

	@Override
	public boolean ValidateDialog()
	{
		return true;
	}

	@Override
	public void a(int mouseX, int mouseY, float partialTicks)
	{
		super.a(mouseX, mouseY, partialTicks);
		// Drawn after super.a so the lines sit on the panel, 20 and 32 below its top.
		a(this.m, this.questionLine1, this.h / 2, this.dialogY + 20, 0xFFFFFF);
		a(this.m, this.questionLine2, this.h / 2, this.dialogY + 32, 0xFFFF55);
	}
}
