/*
 * Adapts GuiTextSlot to the mod list: it draws each entry's name and version and passes clicks to
 * GuiModInfo.selectModIndex, which keeps the selection.
 */
package com.evterex.voxelmenu.modinfo;

import java.util.ArrayList;

import unnamed.awv;
import unnamed.bgd;

class GuiModInfoSlot extends GuiTextSlot {

	final GuiModInfo parent;
	private ArrayList mods;
	private int listWidth;

	public GuiModInfoSlot(GuiModInfo gui, ArrayList mods, int listWidth) {
		super(listWidth, gui.i, 32, gui.i - 55 + 4, 10, 35);
		this.parent = gui;
		this.mods = mods;
		this.listWidth = listWidth;
	}

	@Override
	protected int getContentHeight() {
		// 35 pixels per row plus one, e.g. 4 mods give 141; the 35 matches the last super
		// argument.
		return getSize() * 35 + 1;
	}

	@Override
	protected int getSize() {
		return mods.size();
	}

	@Override
	protected boolean isSelected(int index) {
		return parent.modIndexSelected(index);
	}

	@Override
	protected void drawBackground() {
	}

	@Override
	protected void drawSlot(int index, int x, int y, int slotHeight, bgd tessellator) {
		ModInterface mod = ((ModInterface) mods.get(index));
		awv fontRenderer = GuiModInfo.getFontRenderer(parent);
		// Both lines go through fontRenderer.a with listWidth - 10 (115 for the 125 set by
		// GuiModInfo) and are drawn at x 13, 10 pixels apart.
		fontRenderer.b(fontRenderer.a(mod.getModName(),
				listWidth - 10), 13, y + 2, 0xFFFFFF);
		fontRenderer.b(
				fontRenderer.a("v" + mod.getVersion(),
						listWidth - 10), 13, y + 12, 0xCCCCCC);
	}

	@Override
	protected void elementClicked(int index, boolean doubleClick) {
		parent.selectModIndex(index);
	}
}
