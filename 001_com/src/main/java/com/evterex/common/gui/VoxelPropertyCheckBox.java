/*
 * Draws a 10-pixel box filled green when the key reads true, with the label 14 pixels to its
 * right, and flips the key on a click.
 */
package com.evterex.common.gui;

/**
 * Check box showing a boolean key; a click on the box or its text toggles the key.
 */
public class VoxelPropertyCheckBox extends VoxelProperty
{
	public VoxelPropertyCheckBox(GuiVoxelBoxSettingsPanel parent, String binding, String text, int xPos, int yPos)
	{
		super(parent, binding, text, xPos, yPos);
	}

	@Override
	public void draw(int mouseX, int mouseY)
	{
		a(this.xPos, this.yPos, this.xPos + 10, this.yPos + 10, 0xFFA0A0A0);
		a(this.xPos + 1, this.yPos + 1, this.xPos + 9, this.yPos + 9, this.config().getBoolProperty(this.binding) ? 0xFF40C040 : 0xFF202020);
		this.b(this.fontRenderer, this.text, this.xPos + 14, this.yPos + 1, 0xFFFFFF);
	}

	@Override
	public void mouseClicked(int mouseX, int mouseY, int button)
	{
		// The hit area covers the box, the 4-pixel gap and the label's width, 10 pixels tall;
		// toggleOption saves the file.
		if (isInside(mouseX, mouseY, this.xPos, this.yPos, this.xPos + 14 + this.fontRenderer.a(this.text), this.yPos + 10))
			this.config().toggleOption(this.binding);
	}
}
