/*
 * Checks a GuiButtonMainMenu placed at 20, 40. Across repeated calls of a, its alpha starts at 0,
 * grows while the mouse is at 25, 45, and is exactly 1 after 30 more calls. With the mouse at 0, 0
 * it then falls back to exactly 0 within 40 calls, so it stays within 0 to 1.
 */
package com.evterex.voxelmenu.controls;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

import unnamed.bao;

class GuiButtonMainMenuTest {
    @Test
    void alphaRisesOnHoverAndFallsAfterWithinBounds() throws Exception {
        bao mc = bao.start("com.evterex.voxelmenu.VoxelMenuModCore");
        GuiButtonMainMenu button = new GuiButtonMainMenu(1, 20, 40, "Singleplayer", true);
        button.a(mc, 0, 0);
        assertEquals(0.0F, button.alpha);
        button.a(mc, 25, 45);
        float first = button.alpha;
        assertTrue(first > 0.0F);
        for (int frame = 0; frame < 30; frame++) {
            button.a(mc, 25, 45);
        }
        assertEquals(1.0F, button.alpha);
        button.a(mc, 0, 0);
        assertTrue(button.alpha < 1.0F);
        for (int frame = 0; frame < 40; frame++) {
            button.a(mc, 0, 0);
        }
        assertEquals(0.0F, button.alpha);
    }
}
