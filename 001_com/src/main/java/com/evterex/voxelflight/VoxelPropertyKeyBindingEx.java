/*
 * Extends the key-binding control with a disabled look. When the control is hidden, drawDisabled
 * draws the label, a filled box, a bordered frame, and the given key's name centred in the box, in
 * place of the editable binding. The key code it shows is stored in disabledKeyCode, which also
 * has plain accessors.
 */
package com.evterex.voxelflight;

import com.evterex.common.gui.GuiVoxelBoxSettingsPanel;
import com.evterex.common.gui.VoxelPropertyKeyBinding;

import org.lwjgl.input.Keyboard;

public class VoxelPropertyKeyBindingEx extends VoxelPropertyKeyBinding
{
	protected int disabledKeyCode;


	public VoxelPropertyKeyBindingEx(GuiVoxelBoxSettingsPanel parent, String binding, String text, int xPos, int yPos)
	{
		super(parent, binding, text, xPos, yPos);
	}


	/**
	 * Draws the binding greyed out with the given key code while the control is hidden
	 */
	public void drawDisabled(int disabledKeyCode)
	{
		// The method returns without drawing while visible, so callers may invoke it on every
		// frame.
		if (!this.visible)
		{
			this.disabledKeyCode = disabledKeyCode;

			/*VANILLA : b(FontRenderer,String,int,int,int) -> drawString(FontRenderer,String,int,int,int) [MCP/SRG]*/
			this.b(this.fontRenderer, this.text, this.xPos, this.yPos + 4, 0xFFFFFF);

			/*VANILLA : a(int,int,int,int,int) -> drawRect(int,int,int,int,int) [MCP/SRG]*/
			this.a(this.xPos + 129, this.yPos + 16, this.xPos + 61, this.yPos, -13421773);
			this.parent.drawTessellatedModalBorderRect("/gui/guiparts.png", 256, this.xPos + 60, this.yPos - 1, this.xPos + 130, this.yPos + 17, 0, 0, 16, 16, 4);
			// Centres the key name on x = xPos + 95, the midpoint of the frame from xPos + 60 to
			// xPos + 130, by subtracting half of what fontRenderer.a returns for the name.
			this.b(this.fontRenderer, Keyboard.getKeyName(this.disabledKeyCode), this.xPos + 95 - this.fontRenderer.a(Keyboard.getKeyName(this.disabledKeyCode)) / 2, this.yPos + 4, 0xFFFFFF);
		}
	}
	
	
	public int getDisabledKeyCode()
	{
		return this.disabledKeyCode;
	}

	
	public void setDisabledKeyCode(int disabledKeyCode)
	{
		this.disabledKeyCode = disabledKeyCode;
	}

}
