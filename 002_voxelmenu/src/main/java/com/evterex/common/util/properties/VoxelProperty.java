/*
 * Base for settings-panel controls: each keeps its label text and top-left position, subclasses
 * must supply draw, and clicks do nothing unless a subclass overrides mouseClicked.
 */
package com.evterex.common.util.properties;

import unnamed.bao;

/**
 * A control on a settings panel, at its place on the screen.
 */
public abstract class VoxelProperty {
	protected final String text;
	protected final int x, y;

	protected VoxelProperty(String text, int x, int y) {
		this.text = text;
		this.x = x;
		this.y = y;
	}

	public abstract void draw(bao mc, int mouseX, int mouseY);

	public void mouseClicked(bao mc, int mouseX, int mouseY) {
	}
}
