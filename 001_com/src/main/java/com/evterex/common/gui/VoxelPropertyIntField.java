/*
 * Narrows the number field to whole numbers: no decimal point, and the text must parse as an int.
 */
package com.evterex.common.gui;

public class VoxelPropertyIntField extends VoxelPropertyFloatField
{
	public VoxelPropertyIntField(GuiVoxelBoxSettingsPanel parent, String binding, String text, int xPos, int yPos, int width)
	{
		super(parent, binding, text, xPos, yPos, width);
	}

	@Override
	protected String getStoredValue()
	{
		return String.valueOf(this.config().getIntProperty(this.binding));
	}

	@Override
	protected String parse(String text)
	{
		try
		{
			// The 8-character cap keeps the text within int range; 99999999 parses.
			return String.valueOf(Integer.parseInt(text));
		}
		catch (NumberFormatException e)
		{
			return null;
		}
	}

	@Override
	protected String getAllowedChars()
	{
		return "0123456789-";
	}
}
