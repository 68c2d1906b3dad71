/*
 * Keeps the box text in value, apart from the stored setting: keys edit value, and each edit that
 * parses to something new is written to the config at once. setFocused reloads value from the
 * config whenever focus changes, which also turns the text back into the stored form.
 * VoxelPropertyIntField reuses all of this by overriding getStoredValue, parse and
 * getAllowedChars.
 */
package com.evterex.common.gui;

import org.lwjgl.input.Keyboard;

/**
 * Number field: the label is right-aligned in the first width pixels and the box follows. Typed
 * text is stored whenever it reads as a number; a change of focus shows the stored value again.
 */
public class VoxelPropertyFloatField extends VoxelProperty
{
	protected final int width;
	protected String value;
	protected boolean focused;

	public VoxelPropertyFloatField(GuiVoxelBoxSettingsPanel parent, String binding, String text, int xPos, int yPos, int width)
	{
		super(parent, binding, text, xPos, yPos);
		this.width = width;
		// Needs the parent's config already set, since it reads the setting here.
		this.value = this.getStoredValue();
	}

	protected String getStoredValue()
	{
		return String.valueOf(this.config().getFloatProperty(this.binding));
	}

	/** The value to store for the text, or null when it is not a number */
	protected String parse(String text)
	{
		try
		{
			// Normalises the text, so 1. stores as 1.0; a lone - or 1.2.3 gives null and nothing
			// is stored.
			return String.valueOf(Float.parseFloat(text));
		}
		catch (NumberFormatException e)
		{
			return null;
		}
	}

	protected String getAllowedChars()
	{
		return "0123456789.-";
	}

	@Override
	public void draw(int mouseX, int mouseY)
	{
		int left = this.xPos + this.width;
		this.b(this.fontRenderer, this.text, left - 4 - this.fontRenderer.a(this.text), this.yPos + 4, 0xFFFFFF);
		a(left, this.yPos, left + 50, this.yPos + 16, this.focused ? 0xFFA0A0A0 : 0xFF606060);
		a(left + 1, this.yPos + 1, left + 49, this.yPos + 15, 0xFF000000);
		this.b(this.fontRenderer, this.value + (this.focused && System.currentTimeMillis() / 500 % 2 == 0 ? "_" : ""), left + 4, this.yPos + 4, 0xE0E0E0);
	}

	@Override
	public void mouseClicked(int mouseX, int mouseY, int button)
	{
		this.setFocused(isInside(mouseX, mouseY, this.xPos + this.width, this.yPos, this.xPos + this.width + 50, this.yPos + 16));
	}

	protected void setFocused(boolean focused)
	{
		if (focused != this.focused)
			this.value = this.getStoredValue();

		this.focused = focused;
	}

	@Override
	public boolean keyTyped(char keyChar, int keyCode)
	{
		if (!this.focused)
			return false;

		// Escape and Return leave the field; the cap of 8 characters bounds what can be typed.
		if (keyCode == Keyboard.KEY_ESCAPE || keyCode == Keyboard.KEY_RETURN)
			this.setFocused(false);
		else if (keyCode == Keyboard.KEY_BACK && this.value.length() > 0)
			this.value = this.value.substring(0, this.value.length() - 1);
		else if (this.getAllowedChars().indexOf(keyChar) >= 0 && this.value.length() < 8)
			this.value += keyChar;

		String parsed = this.parse(this.value);

		// The string compare skips the save when nothing changed, e.g. typing 0 after 0.5 gives
		// 0.50, which parses back to 0.5.
		if (parsed != null && !parsed.equals(this.getStoredValue()))
			this.config().setProperty(this.binding, parsed);

		// Every key is taken while focused, so Escape never reaches the panel.
		return true;
	}
}
