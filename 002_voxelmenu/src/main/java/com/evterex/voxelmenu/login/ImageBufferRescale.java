/*
 * Download image processor that stretches the whole fetched image to a fixed width and height in a
 * new ARGB buffer, ignoring aspect ratio. GuiConnectingScreen passes 192 by 108 when it preloads a
 * server image.
 */
package com.evterex.voxelmenu.login;

import java.awt.Graphics;
import java.awt.image.BufferedImage;

import unnamed.blx;

public class ImageBufferRescale implements blx {
	private int scaleToWidth;
	private int scaleToHeight;

	public ImageBufferRescale(int scaleToWidth, int scaleToHeight) {
		this.scaleToWidth = scaleToWidth;
		this.scaleToHeight = scaleToHeight;
	}

	@Override
	public BufferedImage a(BufferedImage image) {
		// A new buffer is returned, and the input image is only read.
		BufferedImage scaledImage = new BufferedImage(this.scaleToWidth, this.scaleToHeight, BufferedImage.TYPE_INT_ARGB);
		Graphics scaledImageGraphics = scaledImage.getGraphics();
		// The whole source is drawn stretched to the target size.
		scaledImageGraphics.drawImage(image, 0, 0, this.scaleToWidth, this.scaleToHeight, null);
		scaledImageGraphics.dispose();
		return scaledImage;
	}

	@Override
	public void a() {
	}
}
