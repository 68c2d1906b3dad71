/*
 * A checkbox control whose state lives in a boolean provider under a key, not in the control
 * itself. Drawing and clicking both read the state from the provider, and a click toggles it
 * there. An optional parent box chains enablement, so a box works only while every box above it is
 * both enabled and checked.
 */
package com.evterex.common.util.properties;

import com.evterex.common.interfaces.IVoxelPropertyProviderBoolean;

import unnamed.bao;
import unnamed.bbw;

/**
 * A box showing a boolean of its provider; a click toggles it.
 */
public class VoxelPropertyCheckBox extends VoxelProperty {
	private final IVoxelPropertyProviderBoolean provider;
	private final String key;
	/** The box this one depends on, or null. */
	private final VoxelPropertyCheckBox parent;

	public VoxelPropertyCheckBox(IVoxelPropertyProviderBoolean provider, String key, String text, int x, int y) {
		this(provider, key, text, x, y, null);
	}

	public VoxelPropertyCheckBox(IVoxelPropertyProviderBoolean provider, String key, String text, int x, int y, VoxelPropertyCheckBox parent) {
		super(text, x, y);
		this.provider = provider;
		this.key = key;
		this.parent = parent;
	}

	public boolean isChecked() {
		return this.provider.getBoolProperty(this.key);
	}

	/**
	 * Greyed and inert while its parent, or one above that, is unchecked.
	 */
	public boolean isEnabled() {
		return this.parent == null || (this.parent.isEnabled() && this.parent.isChecked());
	}

	@Override
	public void draw(bao mc, int mouseX, int mouseY) {
		boolean enabled = this.isEnabled();
		// Frame, inner fill, then the mark when checked, each inset one pixel further than the
		// last inside the 10 by 10 square at x, y.
		bbw.a(this.x, this.y, this.x + 10, this.y + 10, enabled ? 0xFFA0A0A0 : 0xFF505050);
		bbw.a(this.x + 1, this.y + 1, this.x + 9, this.y + 9, 0xFF000000);
		if (this.isChecked()) {
			bbw.a(this.x + 2, this.y + 2, this.x + 8, this.y + 8, enabled ? 0xFFFFFFFF : 0xFF606060);
		}
		mc.l.a(this.text, this.x + 14, this.y + 1, enabled ? 0xFFFFFF : 0x707070);
	}

	@Override
	public void mouseClicked(bao mc, int mouseX, int mouseY) {
		// The hit area starts at the box and runs 14 pixels plus a width measured from the text,
		// 10 pixels tall. A disabled box ignores clicks entirely.
		if (this.isEnabled() && mouseX >= this.x && mouseY >= this.y && mouseX < this.x + 14 + mc.l.w(this.text) && mouseY < this.y + 10) {
			this.provider.toggleOption(this.key);
		}
	}
}
