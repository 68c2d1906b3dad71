/*
 * Base of the panel's controls: the panel calls draw, mouseClicked and keyTyped only while visible
 * is true, and values are read and written through the parent's config.
 */
package com.evterex.common.gui;

import net.minecraft.client.Minecraft;

import unnamed.Gui;
import unnamed.awv;

/**
 * A control on a settings panel, bound to the config key named by binding.
 */
public abstract class VoxelProperty extends Gui
{
	protected final GuiVoxelBoxSettingsPanel parent;
	/**
	 * Taken once per control, when it is constructed.
	 */
	protected final awv fontRenderer = Minecraft.x().q;
	public final String binding;
	protected String text;
	public int xPos, yPos;
	protected boolean visible = true;

	public VoxelProperty(GuiVoxelBoxSettingsPanel parent, String binding, String text, int xPos, int yPos)
	{
		this.parent = parent;
		this.binding = binding;
		this.text = text;
		this.xPos = xPos;
		this.yPos = yPos;
	}

	public void setVisible(boolean visible)
	{
		this.visible = visible;
	}

	protected ModConfig config()
	{
		return this.parent.getConfig();
	}

	protected static boolean isInside(int mouseX, int mouseY, int x1, int y1, int x2, int y2)
	{
		// Half-open: x1 and y1 count as inside, x2 and y2 do not.
		return mouseX >= x1 && mouseY >= y1 && mouseX < x2 && mouseY < y2;
	}

	public abstract void draw(int mouseX, int mouseY);

	/**
	 * Controls that only draw keep this and the keyTyped default.
	 */
	public void mouseClicked(int mouseX, int mouseY, int button) {}

	/** Returns true when the control took the key */
	public boolean keyTyped(char keyChar, int keyCode)
	{
		return false;
	}
}
