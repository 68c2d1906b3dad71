/*
 * A dialog of fixed size 300 by 80 that holds two question lines and a final metaData object. Its
 * a(int, int, float) runs the superclass's own a first, then passes each question line to a, 12
 * units apart below dialogY at l / 2.
 */
package com.evterex.voxelmenu.libeq2;

import unnamed.bdw;

/**
 * A dialog asking a two-line question, carrying a value for the submit to act on.
 */
public abstract class GuiDialogBoxConfirm extends GuiDialogBox
{
	protected String questionLine1, questionLine2;
	/**
	 * Set once in the constructor and returned as is by GetMetaData; nothing in this class reads
	 * it otherwise.
	 */
	private final Object metaData;

	public GuiDialogBoxConfirm(bdw parentScreen, String title, String questionLine1, String questionLine2, Object metaData)
	{
		super(parentScreen, 300, 80, title);
		this.questionLine1 = questionLine1;
		this.questionLine2 = questionLine2;
		this.metaData = metaData;
	}

	public Object GetMetaData()
	{
		return this.metaData;
	}

	@Override
	public void a(int mouseX, int mouseY, float partialTicks)
	{
		super.a(mouseX, mouseY, partialTicks);
		// The second line sits at dialogY + 32, 12 below the first at dialogY + 20, in colour
		// 0xFFFFFF.
		this.a(this.q, this.questionLine1, this.l / 2, this.dialogY + 20, 0xFFFFFF);
		this.a(this.q, this.questionLine2, this.l / 2, this.dialogY + 32, 0xFFFFFF);
	}
}
