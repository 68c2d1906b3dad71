/*
 * Yellow text at a fixed place with no setting: binding is null, and clicks and keys are ignored.
 */
package com.evterex.common.gui;

public class VoxelPropertyLabel extends VoxelProperty
{
	public VoxelPropertyLabel(GuiVoxelBoxSettingsPanel parent, String text, int xPos, int yPos)
	{
		super(parent, null, text, xPos, yPos);
	}

	@Override
	public void draw(int mouseX, int mouseY)
	{
		this.b(this.fontRenderer, this.text, this.xPos, this.yPos, 0xFFFF55);
	}
}
