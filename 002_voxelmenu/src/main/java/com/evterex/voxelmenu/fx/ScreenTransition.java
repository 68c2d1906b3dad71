/*
 * Contract between the mod core and its effects: the core filters them by name and motion flag,
 * ends each after getTransitionTime, and calls draw every frame with the elapsed fraction.
 */
package com.evterex.voxelmenu.fx;

/**
 * An effect drawn over a new screen for a short time after the screen changes.
 */
public interface ScreenTransition {
	public String getName();

	/**
	 * High-motion transitions play only while the high-motion setting is on.
	 */
	public boolean isHighMotion();

	/**
	 * Length in milliseconds.
	 */
	public int getTransitionTime();

	/**
	 * Draws the previous screen's image, which is the bound texture, over the new screen of the given size;
	 * transitionPct runs from 0 to 1.
	 */
	public void draw(int width, int height, float transitionPct);
}
