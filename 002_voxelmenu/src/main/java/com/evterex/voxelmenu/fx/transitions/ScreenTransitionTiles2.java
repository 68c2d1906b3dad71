/*
 * Screen transition built on ScreenTransitionTiles1's tile animation. It orders tiles by min(x,
 * rows - y), starts each later index after a fixed fraction of progress, and lasts 350 ms.
 */
package com.evterex.voxelmenu.fx.transitions;

public class ScreenTransitionTiles2 extends ScreenTransitionTiles1 {
	public ScreenTransitionTiles2() {
		super(9, 6, 1.7f, 0.0, 8.0, 0.1, true);
	}

	@Override
	protected int calcTileIndex(int tileIndex, int x, int y, float transitionPct) {
		return Math.min(x, rows - y);
	}

	@Override
	protected float calcTileProgress(final float transitionPct, final int index, final float flipTime, final float flipSpeed) {
		// Each index step delays a tile's start by 1/max(rows, cols), so index 3 starts 3/9 later
		// when the larger dimension is 9.
		final float flipTime2 = 1f / Math.max(rows, cols);
		return (transitionPct * flipSpeed) - (index * flipTime2);
	}

	@Override
	public int getTransitionTime() {
		return 350;
	}

	@Override
	public String getName() {
		return "tiles2";
	}
}
