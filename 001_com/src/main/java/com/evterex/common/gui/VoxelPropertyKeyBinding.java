/*
 * Shows the setting's key name in a box 60 to 130 pixels right of xPos; a click in the box sets
 * waiting, and the next key then ends the wait.
 */
package com.evterex.common.gui;

import org.lwjgl.input.Keyboard;

/**
 * Key code setting: a click on the box waits for the next key pressed, which becomes the key's
 * value (escape cancels).
 */
public class VoxelPropertyKeyBinding extends VoxelProperty
{
	protected boolean waiting;

	public VoxelPropertyKeyBinding(GuiVoxelBoxSettingsPanel parent, String binding, String text, int xPos, int yPos)
	{
		super(parent, binding, text, xPos, yPos);
	}

	@Override
	public void draw(int mouseX, int mouseY)
	{
		// The same box as VoxelPropertyKeyBindingEx.drawDisabled draws.
		this.b(this.fontRenderer, this.text, this.xPos, this.yPos + 4, 0xFFFFFF);
		a(this.xPos + 129, this.yPos + 16, this.xPos + 61, this.yPos, this.waiting ? 0xFF505050 : 0xFF000000);
		this.parent.drawTessellatedModalBorderRect("/gui/guiparts.png", 256, this.xPos + 60, this.yPos - 1, this.xPos + 130, this.yPos + 17, 0, 0, 16, 16, 4);
		// String.valueOf turns a null name into the text null.
		String key = this.waiting ? "> ? <" : String.valueOf(Keyboard.getKeyName(this.config().getIntProperty(this.binding)));
		// Centred on xPos + 95, the middle of the box.
		this.b(this.fontRenderer, key, this.xPos + 95 - this.fontRenderer.a(key) / 2, this.yPos + 4, this.waiting ? 0xFFFF55 : 0xFFFFFF);
	}

	@Override
	public void mouseClicked(int mouseX, int mouseY, int button)
	{
		// A click anywhere outside the box also clears waiting.
		this.waiting = isInside(mouseX, mouseY, this.xPos + 60, this.yPos - 1, this.xPos + 130, this.yPos + 17);
	}

	@Override
	public boolean keyTyped(char keyChar, int keyCode)
	{
		if (!this.waiting)
			return false;

		this.waiting = false;

		// The code is stored as a number, read back through getIntProperty.
		if (keyCode != Keyboard.KEY_ESCAPE)
			this.config().setProperty(this.binding, keyCode);

		// Returns true even for Escape, so the key that ended the wait goes nowhere else.
		return true;
	}
}
