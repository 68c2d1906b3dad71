/*
 * JUnit tests of the menu's screen transitions, run on a game started the same way as in
 * MainMenuTest. They set the transition flags in the config, call updateRegisteredTransitions, and
 * then check which transitions the mod registers, what the config panel writes and which pixels
 * the tiles leave in the frame. pixel and draw read back the framebuffer, where a 427 by 240
 * screen fills an 854 by 480 window at scale 2. After each test, restore empties the enabled list
 * and sets transitions on, with funky and high motion off.
 */
package com.evterex.voxelmenu;

import static org.junit.jupiter.api.Assertions.*;

import com.evterex.voxelmenu.fx.transitions.ScreenTransitionTiles1;
import com.evterex.voxelmenu.fx.transitions.ScreenTransitionTiles2;

import java.nio.ByteBuffer;
import java.util.List;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.lwjgl.opengl.GL11;

import unnamed.TitleScreen;
import unnamed.bao;
import unnamed.bdw;

class TransitionsTest {
    static bao mc;
    static VoxelMenuConfig config;
    static VoxelMenuModCore mod;

    @BeforeAll
    static void start() throws Exception {
        // Starts the game through MainMenuTest.start and takes its mc.
        MainMenuTest.start();
        mc = MainMenuTest.mc;
        config = VoxelMenuModCore.getConfig();
        mod = VoxelMenuModCore.mod;
    }

    @AfterEach
    void restore() {
        config.setProperty(VoxelMenuConfig.ENABLED_TRANSITIONS, "");
        flags(true, false, false);
    }

    static void flags(boolean transitions, boolean funky, boolean himotion) {
        config.setProperty(VoxelMenuConfig.TRANSITIONS, transitions);
        config.setProperty(VoxelMenuConfig.FUNKY, funky);
        config.setProperty(VoxelMenuConfig.HIMOTION, himotion);
        // Called after every flag change, so registeredTransitions reflects the new flags before a
        // test checks it.
        mod.updateRegisteredTransitions();
    }

    // Mesa keeps the frame in the back buffer after the swap.
    static int pixel(int x, int y) {
        ByteBuffer rgb = ByteBuffer.allocateDirect(4);
        // Screen coordinates are doubled and y is flipped, because GL counts rows from the bottom:
        // screen y 100 reads window row 480 - 200 = 280.
        GL11.glReadPixels(x * 2, 480 - y * 2, 1, 1, GL11.GL_RGBA, GL11.GL_UNSIGNED_BYTE, rgb);
        // The RGBA bytes are read as a big-endian int; shifting out the alpha byte leaves
        // 0xRRGGBB.
        return rgb.getInt(0) >>> 8;
    }

    // The tiles white on black, or whether they cover x, y.
    static Object draw(ScreenTransitionTiles1 tiles, float pct, int... point) {
        GL11.glClear(GL11.GL_COLOR_BUFFER_BIT);
        GL11.glDisable(GL11.GL_TEXTURE_2D);
        // 427 by 240 is the window's size in screen units at scale 2.
        tiles.draw(427, 240, pct);
        GL11.glEnable(GL11.GL_TEXTURE_2D);
        ByteBuffer image = ByteBuffer.allocateDirect(854 * 480 * 4);
        GL11.glReadPixels(0, 0, 854, 480, GL11.GL_RGBA, GL11.GL_UNSIGNED_BYTE, image);
        // With no point, the whole image buffer is returned, and assertEquals compares ByteBuffers
        // by content. With a point, only whether that pixel is non-black is returned.
        return point.length == 0 ? image : pixel(point[0], point[1]) != 0;
    }

    @Test
    void panelTogglesAndSaves() {
        flags(false, true, false);
        GuiMainMenuVoxelBox menu = MainMenuTest.showMenu();
        bdw panel = MainMenuTest.click(menu, GuiMainMenuVoxelBox.CUSTOM);
        assertEquals("Main Menu", ((ConfigPanelVoxelMenu) panel).getPanelTitle());
        mc.runFrame();
        // Boxes: packs 73, 50; transitions 73, 104; tiles1 83, 140.
        assertEquals(0xFFFFFF, pixel(78, 55));
        assertEquals(0, pixel(78, 109));
        panel.click(74, 51, 0);
        assertFalse(config.getBoolProperty(VoxelMenuConfig.SHOWTPONMENU));
        panel.click(74, 51, 0);
        panel.click(84, 141, 0); // greyed: ignored
        // Turning transitions on makes the tiles1 box take clicks, so the next click at 84, 141
        // counts.
        panel.click(74, 105, 0);
        panel.click(84, 141, 0);
        // Only after this last click at 120, 215 is tiles1 expected in the config.
        panel.click(120, 215, 0);
        assertEquals("tiles1", config.getStringProperty(VoxelMenuConfig.ENABLED_TRANSITIONS));
        mc.runFrame();
        // After one frame, the mod's current transition is the first available one.
        assertSame(mod.getAvailableTransitions().get(0), mod.transition);
    }

    @Test
    void screenChangeShowsOldScreenForTransitionTime() throws Exception {
        flags(false, false, false);
        bdw menu = MainMenuTest.showMenu();
        // The menu was shown with transitions off, so only the next screen change is animated.
        flags(true, false, false);
        // This is the menu's pixel before the change; the first frame after the change must still
        // show it.
        int old = pixel(300, 100);
        mc.a(new TitleScreen.P("Options", menu));
        mc.runFrame();
        assertEquals("tiles1", mod.transition.getName());
        assertEquals(old, pixel(300, 100));
        // 500 ms is taken to be longer than the transition; after it the transition is cleared and
        // the new screen's colour 0x202030 shows.
        Thread.sleep(500);
        mc.runFrame();
        assertNull(mod.transition);
        assertEquals(0x202030, pixel(300, 100));
    }

    @Test
    void eachTilesValueChangesDrawing() {
        // The base tiles are drawn at 40% of the time. Each of the seven constructor values is
        // then raised by one in turn, and the drawing must differ every time, so no value is
        // ignored.
        Object plain = draw(new ScreenTransitionTiles1(4, 3, 1.5f, 0, 4, 0.2, false), 0.4f);
        for (int i = 0; i < 7; i++) {
            double[] v = { 4, 3, 1.5, 0, 4, 0.2, 0 };
            v[i]++;
            // The seventh value is the boolean, which goes from false to true when raised from 0
            // to 1.
            assertNotEquals(plain, draw(new ScreenTransitionTiles1((int) v[0], (int) v[1], (float) v[2], v[3], v[4], v[5], v[6] > 0), 0.4f));
        }
    }

    @Test
    void registeredSetFollowsFlags() {
        config.setProperty(VoxelMenuConfig.ENABLED_HIMOTION_TRANSITIONS, "tiles2");
        List<?> all = mod.getAvailableTransitions(), none = all.subList(0, 0), plain = all.subList(0, 1);
        // For index i, transitions is i > 3, funky is bit 1 and himotion is bit 0. With
        // transitions off (i 0 to 3) nothing is registered. i 4 and 5 give the first transition
        // alone. i 6, funky without himotion, gives none. i 7 gives the second available
        // transition, the one the high-motion list names.
        Object[] expected = { none, none, none, none, plain, plain, none, all.subList(1, 2) };
        for (int i = 0; i < 8; i++) {
            flags(i > 3, (i & 2) != 0, (i & 1) != 0);
            assertEquals(expected[i], mod.registeredTransitions);
        }
    }

    @Test
    void tileIsThereBeforeItsTurnAndGoneAfter() {
        // Tiles1's tile 4, 3 (at 240, 168) turns from 7/22 to 18/22 of the time.
        ScreenTransitionTiles1 tiles1 = new ScreenTransitionTiles1(), tiles2 = new ScreenTransitionTiles2();
        // 0.3 is before the tile's turn starts at 7/22 ≈ 0.318, 0.52 is during the turn, and 0.9
        // is past its end at 18/22 ≈ 0.818.
        assertEquals(true, draw(tiles1, 0.3f, 240, 168));
        assertEquals(true, draw(tiles1, 0.52f, 240, 168));
        assertEquals(false, draw(tiles1, 0.9f, 240, 168));
        // Tiles2's tile 8, 3 (at 403, 140), in L-shaped band 3, turns from 0.2 to 0.78.
        assertEquals(true, draw(tiles2, 0.15f, 403, 140));
        // 0.85 is past the tile's end at 0.78, so the point is no longer covered.
        assertEquals(false, draw(tiles2, 0.85f, 403, 140));
    }
}
