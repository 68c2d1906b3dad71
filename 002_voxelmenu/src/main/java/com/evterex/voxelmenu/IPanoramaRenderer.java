/*
 * Menu background contract: set the size, initialise, advance once per update, then render each
 * frame.
 */
package com.evterex.voxelmenu;

import unnamed.bao;

public interface IPanoramaRenderer {
    public void updatePanorama();

    public void setPanoramaResolution(bao mc, int width, int height);

    public void initPanoramaRenderer();

    public void renderPanorama(int mouseX, int mouseY, float partialTicks);
}
