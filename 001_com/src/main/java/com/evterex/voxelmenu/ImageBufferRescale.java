/*
 * Resizes each image it is handed to one size fixed at construction, always returning a new ARGB
 * image and leaving the input as it was.
 */
package com.evterex.voxelmenu;

import java.awt.Graphics;
import java.awt.image.BufferedImage;

import unnamed.ImageBuffer;

public class ImageBufferRescale implements ImageBuffer
{
	private int scaleToWidth;
	private int scaleToHeight;

	public ImageBufferRescale(int scaleToWidth, int scaleToHeight)
	{
		this.scaleToWidth = scaleToWidth;
		this.scaleToHeight = scaleToHeight;
	}

	/**
	 * The output has the fixed target size; the whole source is drawn stretched to it.
	 */
	@Override
	public BufferedImage a(BufferedImage image)
	{
		// Example: with 64 by 32 a 256 by 256 source is squeezed unevenly, so its aspect ratio is
		// not kept.
		BufferedImage scaledImage = new BufferedImage(this.scaleToWidth, this.scaleToHeight, BufferedImage.TYPE_INT_ARGB);
		Graphics scaledImageGraphics = scaledImage.getGraphics();
		scaledImageGraphics.drawImage(image, 0, 0, this.scaleToWidth, this.scaleToHeight, null);
		// Disposing frees the drawing context; the image keeps what was drawn.
		scaledImageGraphics.dispose();
		return scaledImage;
	}

	@Override
	public void a()
	{
	}
}
