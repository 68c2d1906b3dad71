/*
 * Contract for a menu background renderer that is advanced once per tick and drawn each frame with
 * a partial tick.
 */
package com.evterex.voxelmenu;

import net.minecraft.client.Minecraft;

public interface IPanoramaRenderer
{
	public void updatePanorama();

	public void setPanoramaResolution(Minecraft mc, int width, int height);

	public void initPanoramaRenderer();

	public void renderPanorama(int mouseX, int mouseY, float partialTicks);
}
