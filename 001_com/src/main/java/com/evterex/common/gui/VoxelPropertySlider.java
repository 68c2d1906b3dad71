/*
 * The stored value always lies in -1..1; min and max only change the number shown, mapped
 * linearly, so the short constructor shows the stored value itself.
 */
package com.evterex.common.gui;

import org.lwjgl.input.Mouse;

/**
 * Slider storing -1..1 in its key; it shows that value mapped onto min..max, with the suffix.
 */
public class VoxelPropertySlider extends VoxelProperty
{
	private final String suffix, format;
	private final float min, max;
	private boolean dragging;

	public VoxelPropertySlider(GuiVoxelBoxSettingsPanel parent, String binding, String text, int xPos, int yPos)
	{
		this(parent, binding, text, "", null, xPos, yPos, -1F, 1F);
	}

	/** format: String.format pattern of the shown value, "%.2f" when null */
	public VoxelPropertySlider(GuiVoxelBoxSettingsPanel parent, String binding, String text, String suffix, String format, int xPos, int yPos, float min, float max)
	{
		super(parent, binding, text, xPos, yPos);
		this.suffix = suffix;
		this.format = format != null ? format : "%.2f";
		this.min = min;
		this.max = max;
	}

	@Override
	public void draw(int mouseX, int mouseY)
	{
		// Dragging is polled here each frame and ends once mouse button 0 is up.
		if (this.dragging && Mouse.isButtonDown(0))
			this.setValue(mouseX);
		else
			this.dragging = false;

		int left = this.xPos + 100;
		float value = this.config().getClampedFloatProperty(this.binding, -1F, 1F);
		// The 8-pixel thumb moves over 192 of the track's 200 pixels: -1 puts it at left, 1 at
		// left + 192.
		int thumb = left + (int)((value + 1F) / 2F * 192);

		if (this.text != null)
			this.b(this.fontRenderer, this.text, this.xPos + 15, this.yPos + 4, 0xFFFFFF);

		a(left, this.yPos, left + 200, this.yPos + 16, 0xFF303030);
		a(thumb, this.yPos, thumb + 8, this.yPos + 16, 0xFFA0A0A0);
		// Example: min 0 and max 100 with a stored 0 show 50, passed the track's middle x.
		this.a(this.fontRenderer, String.format(this.format, this.min + (value + 1F) / 2F * (this.max - this.min)) + this.suffix, left + 100, this.yPos + 4, 0xFFFFFF);
	}

	@Override
	public void mouseClicked(int mouseX, int mouseY, int button)
	{
		this.dragging = isInside(mouseX, mouseY, this.xPos + 100, this.yPos, this.xPos + 300, this.yPos + 16);

		if (this.dragging)
			this.setValue(mouseX);
	}

	private void setValue(int mouseX)
	{
		// Inverse of the thumb position, measured to the thumb's centre: mouseX at xPos + 104
		// gives -1, xPos + 200 gives 0, xPos + 296 gives 1.
		float value = Math.min(1F, Math.max(-1F, (mouseX - this.xPos - 104) / 96F - 1F));

		// Saving rewrites the file, so an unchanged value is skipped while dragging.
		if (value != this.config().getFloatProperty(this.binding))
			this.config().setProperty(this.binding, value);
	}
}
