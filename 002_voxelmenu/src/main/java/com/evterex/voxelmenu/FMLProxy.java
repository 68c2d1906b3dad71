/*
 * Static scrolling-list hooks: the background hook calls bbw.a on the slot rectangle, then enables
 * clipping; the border hook disables it; renderBackground does nothing.
 */
package com.evterex.voxelmenu;

import cpw.mods.fml.client.GuiScrollingList;

import unnamed.bbw;

public class FMLProxy {
    public static void drawSlotBorders(GuiScrollingList me, int x1, int y1, int x2, int y2) {
        VoxelMenuModCore.glDisableClipping();
    }

    public static void drawSlotBackground(GuiScrollingList me, int x1, int y1, int x2, int y2) {
        bbw.a(x1, y1, x2, y2, Integer.MIN_VALUE);
        VoxelMenuModCore.glEnableClipping(y2, y1);
    }

    public static void renderBackground(GuiScrollingList slot) {

    }

}
