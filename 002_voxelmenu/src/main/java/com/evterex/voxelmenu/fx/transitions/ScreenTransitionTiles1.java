/*
 * Cuts the screen into a grid and draws each tile as a textured quad in perspective, turning about
 * an axis in the screen plane. Tiles are grouped by index, and each group starts later than the
 * one before. The stagger is sized so that the last group finishes exactly at the end. Subclasses
 * change the order through calcTileIndex and the timing through calcTileProgress.
 */
package com.evterex.voxelmenu.fx.transitions;

import com.evterex.voxelmenu.fx.ScreenTransition;

import org.lwjgl.opengl.GL11;

import unnamed.bmh;

/**
 * The previous screen's image cut into cols x rows tiles that turn away one after another.
 */
public class ScreenTransitionTiles1 implements ScreenTransition {
	protected final int cols, rows;
	/**
	 * How many times faster than the whole transition one tile turns: at 2, each tile takes half
	 * the transition.
	 */
	private final float flipSpeed;
	/** Direction of the axis a tile turns about, in degrees: 0 upright, 90 level. */
	private final double axisAngle;
	/** Eye distance in tile sizes: the smaller, the stronger the perspective of a turning tile. */
	private final double depth;
	/** Part of its size a tile loses by the end of its turn. */
	private final double shrink;
	/** High-motion tiles tumble a half turn and fall instead of turning a quarter turn in place. */
	private final boolean highMotion;

	public ScreenTransitionTiles1() {
		// Defaults: 8 by 5 tiles, each turning in half the time, about a level axis, eye 8 tiles
		// away, no shrink, low motion.
		this(8, 5, 2.0f, 90.0, 8.0, 0.0, false);
	}

	public ScreenTransitionTiles1(int cols, int rows, float flipSpeed, double axisAngle, double depth, double shrink, boolean highMotion) {
		this.cols = cols;
		this.rows = rows;
		this.flipSpeed = flipSpeed;
		this.axisAngle = axisAngle;
		this.depth = depth;
		this.shrink = shrink;
		this.highMotion = highMotion;
	}

	/**
	 * Tiles with the same index turn together, lower indexes first: here in diagonals from the top left.
	 */
	protected int calcTileIndex(int tileIndex, int x, int y, float transitionPct) {
		return x + y;
	}

	/**
	 * A tile's turn, 0 (flat) to 1 (gone); each index step starts flipTime later.
	 */
	protected float calcTileProgress(final float transitionPct, final int index, final float flipTime, final float flipSpeed) {
		return (transitionPct * flipSpeed) - (index * flipTime);
	}

	@Override
	public int getTransitionTime() {
		return 500;
	}

	@Override
	public String getName() {
		return "tiles1";
	}

	@Override
	public boolean isHighMotion() {
		return this.highMotion;
	}

	@Override
	public void draw(int width, int height, float transitionPct) {
		// Spread the starts so that the last index ends its turn at transitionPct 1.
		int maxIndex = 0;
		for (int y = 0; y < this.rows; y++) {
			for (int x = 0; x < this.cols; x++) {
				maxIndex = Math.max(maxIndex, this.calcTileIndex(y * this.cols + x, x, y, transitionPct));
			}
		}
		// With the defaults the top index is 7 + 4 = 11, so flipTime is 1/11, and the last group
		// runs from pct 0.5 to 1. A one-tile grid gets 0, and its tile starts at once.
		float flipTime = maxIndex > 0 ? (this.flipSpeed - 1f) / maxIndex : 0f;
		double tileW = (double) width / this.cols, tileH = (double) height / this.rows;
		double eye = this.depth * Math.max(tileW, tileH), near = eye / 16;

		// A perspective in which the plane at the eye distance is the screen, y down.
		GL11.glMatrixMode(GL11.GL_PROJECTION);
		GL11.glPushMatrix();
		GL11.glLoadIdentity();
		GL11.glFrustum(-width * near / eye / 2, width * near / eye / 2, height * near / eye / 2, -height * near / eye / 2, near, eye * 2);
		GL11.glMatrixMode(GL11.GL_MODELVIEW);
		GL11.glPushMatrix();
		GL11.glLoadIdentity();
		GL11.glTranslated(-width / 2.0, -height / 2.0, -eye);
		GL11.glColor4f(1f, 1f, 1f, 1f);
		bmh tessellator = bmh.a;
		for (int y = 0; y < this.rows; y++) {
			for (int x = 0; x < this.cols; x++) {
				int index = this.calcTileIndex(y * this.cols + x, x, y, transitionPct);
				// A tile that has not started clamps to 0 and draws flat. A tile at 1 or more is
				// skipped, which leaves the new screen visible there.
				float progress = Math.max(0f, this.calcTileProgress(transitionPct, index, flipTime, this.flipSpeed));
				if (progress >= 1f) {
					continue;
				}
				GL11.glPushMatrix();
				// High motion adds a fall of progress squared times the height, so a tile halfway
				// through its turn has dropped a quarter of the screen.
				GL11.glTranslated((x + 0.5) * tileW, (y + 0.5) * tileH + (this.highMotion ? progress * progress * height : 0), 0);
				// Rotating by axisAngle before the y-axis turn and back after it puts the
				// effective turning axis at that angle in the screen plane.
				GL11.glRotated(this.axisAngle, 0, 0, 1);
				GL11.glRotated(progress * (this.highMotion ? 180 : 90), 0, 1, 0);
				GL11.glRotated(-this.axisAngle, 0, 0, 1);
				double scale = 1 - this.shrink * progress;
				GL11.glScaled(scale, scale, 1);
				// The image is the window's pixels, bottom row first.
				double u = (double) x / this.cols, v = 1 - (double) y / this.rows, du = 1.0 / this.cols, dv = 1.0 / this.rows;
				tessellator.b();
				tessellator.a(-tileW / 2, tileH / 2, 0, u, v - dv);
				tessellator.a(tileW / 2, tileH / 2, 0, u + du, v - dv);
				tessellator.a(tileW / 2, -tileH / 2, 0, u + du, v);
				tessellator.a(-tileW / 2, -tileH / 2, 0, u, v);
				tessellator.a();
				GL11.glPopMatrix();
			}
		}
		GL11.glPopMatrix();
		GL11.glMatrixMode(GL11.GL_PROJECTION);
		GL11.glPopMatrix();
		GL11.glMatrixMode(GL11.GL_MODELVIEW);
	}
}
