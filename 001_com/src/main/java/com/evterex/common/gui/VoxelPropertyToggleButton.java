/*
 * Draws a 130 by 20 box, lighter under the pointer, labelled with the text and the config's
 * display string for the key (ON or OFF for VoxelFlightConfig), and toggles the key when clicked
 * inside it.
 */
package com.evterex.common.gui;

/**
 * Button showing the config's display string for its key; a click calls toggleOption.
 */
public class VoxelPropertyToggleButton extends VoxelProperty
{
	public VoxelPropertyToggleButton(GuiVoxelBoxSettingsPanel parent, String binding, String text, int xPos, int yPos)
	{
		super(parent, binding, text, xPos, yPos);
	}

	@Override
	public void draw(int mouseX, int mouseY)
	{
		boolean hover = isInside(mouseX, mouseY, this.xPos, this.yPos, this.xPos + 130, this.yPos + 20);
		a(this.xPos, this.yPos, this.xPos + 130, this.yPos + 20, hover ? 0xFF8888AA : 0xFF666666);
		// xPos + 65 is the box's middle.
		this.a(this.fontRenderer, this.text + ": " + this.config().getOptionDisplayString(this.binding), this.xPos + 65, this.yPos + 6, hover ? 0xFFFFA0 : 0xE0E0E0);
	}

	@Override
	public void mouseClicked(int mouseX, int mouseY, int button)
	{
		if (isInside(mouseX, mouseY, this.xPos, this.yPos, this.xPos + 130, this.yPos + 20))
			this.config().toggleOption(this.binding);
	}
}
