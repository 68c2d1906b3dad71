/*
 * A panel control with no click behaviour that only draws its text at its position in one fixed
 * colour.
 */
package com.evterex.common.util.properties;

import unnamed.bao;

public class VoxelPropertyLabel extends VoxelProperty {
	public VoxelPropertyLabel(String text, int x, int y) {
		super(text, x, y);
	}

	@Override
	public void draw(bao mc, int mouseX, int mouseY) {
		mc.l.a(this.text, this.x, this.y, 0xFFFF55);
	}
}
