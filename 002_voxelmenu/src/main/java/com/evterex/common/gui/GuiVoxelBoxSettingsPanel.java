/*
 * An abstract settings screen that paints a dark panel 320 wide centred on the screen, then a
 * title, each property and the Done button. Subclasses fill properties and set contentHeight, the
 * panel's bottom. Left clicks go to every property while this panel is still the current screen.
 * Done returns to the screen that was showing when the panel was built, and closing the panel
 * calls onPanelHidden.
 */
package com.evterex.common.gui;

import com.evterex.common.interfaces.IVoxelPropertyProviderBoolean;
import com.evterex.common.util.properties.VoxelProperty;

import java.util.ArrayList;
import java.util.List;

import unnamed.bao;
import unnamed.bbw;
import unnamed.bca;
import unnamed.bcb;
import unnamed.bdw;
import unnamed.brp;

/**
 * A settings screen: its properties in a panel centred on the screen, and Done.
 */
public abstract class GuiVoxelBoxSettingsPanel extends bdw {
	protected static final int PANEL_WIDTH = 320;

	protected IVoxelPropertyProviderBoolean config;
	protected final List<VoxelProperty> properties = new ArrayList<VoxelProperty>();
	protected final int PANEL_LEFT, PANEL_TOP = 24;
	/** The bottom of the panel. */
	protected int contentHeight;
	/** The screen that opened the panel; Done goes back to it. */
	private final bdw parent = bao.B().screen;

	protected GuiVoxelBoxSettingsPanel() {
		bao mc = bao.B();
		// The panel is centred in the width bca reports; a width of 480 gives a left edge of 80.
		this.PANEL_LEFT = (new bca(mc, mc.d, mc.e).a() - PANEL_WIDTH) / 2;
	}

	public abstract String getPanelTitle();

	public abstract void onPanelHidden();

	@Override
	public void b() {
		this.n.add(new bcb(0, this.l / 2 - 100, this.m - 28, brp.a("gui.done")));
	}

	@Override
	public void a(int mouseX, int mouseY, float partialTicks) {
		this.c();
		bbw.a(this.PANEL_LEFT, this.PANEL_TOP, this.PANEL_LEFT + PANEL_WIDTH, this.contentHeight, 0xA0000000);
		this.a(this.q, this.getPanelTitle(), this.l / 2, 8, 0xFFFFFF);
		for (VoxelProperty property : this.properties) {
			property.draw(this.k, mouseX, mouseY);
		}
		super.a(mouseX, mouseY, partialTicks);
	}

	@Override
	protected void a(int mouseX, int mouseY, int button) {
		super.a(mouseX, mouseY, button);
		// super.a may already have left this screen through Done; then the properties must not
		// react to the click.
		if (button == 0 && this.k.screen == this) {
			for (VoxelProperty property : this.properties) {
				property.mouseClicked(this.k, mouseX, mouseY);
			}
		}
	}

	@Override
	protected void a(bcb button) {
		// Every button returns to the parent; the only one added is Done.
		this.k.a(this.parent);
	}

	@Override
	public void m() {
		this.onPanelHidden();
	}
}
