/*
 * JUnit tests that start the game through bao.start with the VoxelMenu core mod and then drive its
 * main menu by calling screen methods directly and stepping frames with runFrame. showMenu is the
 * entry the tests share: it steps frames until mc.screen is a GuiMainMenuVoxelBox. button finds a
 * control in a screen's n list by type and k id. click first passes the menu to mc.a, then hands
 * the found button to the menu's a, and returns whatever mc.screen is afterwards. Tests that
 * change the shared config or the mod's custom-screen list restore them in finally blocks, so
 * later tests see the defaults.
 */
package com.evterex.voxelmenu;

import static org.junit.jupiter.api.Assertions.*;

import com.evterex.voxelmenu.controls.GuiButtonCustomScreen;
import com.evterex.voxelmenu.controls.GuiButtonMainMenuUpdate;
import com.evterex.voxelmenu.controls.GuiButtonMute;
import com.mumfrey.liteloader.core.LiteLoader;

import cpw.mods.fml.client.GuiModList;
import cpw.mods.fml.client.GuiScrollingList;

import java.io.File;
import java.nio.IntBuffer;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.lwjgl.BufferUtils;
import org.lwjgl.opengl.GL11;

import unnamed.TitleScreen;
import unnamed.bao;
import unnamed.bcb;
import unnamed.bdw;
import unnamed.bgf;

class MainMenuTest {
    /**
     * Set by start; TransitionsTest calls start and then reads this field.
     */
    static bao mc;

    /** A custom screen as a mod registers it: public, no-argument constructor. */
    public static class CustomScreen extends bdw {
    }

    /** A screen that cannot be built without arguments. */
    public static class BrokenScreen extends bdw {
        /**
         * Because this is the only constructor, the class has no no-argument constructor, which
         * the custom-screen test relies on for its failure case.
         */
        public BrokenScreen(String unused) {
        }
    }

    @BeforeAll
    static void start() throws Exception {
        mc = bao.start("com.evterex.voxelmenu.VoxelMenuModCore");
    }

    static GuiMainMenuVoxelBox showMenu() {
        // mc.a gets a null bdw first; the loop then steps at most 100 frames until the mod's menu
        // is mc.screen, and the assertion below fails if that was not enough.
        mc.a((bdw) null);
        for (int frame = 0; frame < 100 && !(mc.screen instanceof GuiMainMenuVoxelBox); frame++) {
            mc.runFrame();
        }
        assertTrue(mc.screen instanceof GuiMainMenuVoxelBox, "the title screen is replaced by the mod's menu");
        return (GuiMainMenuVoxelBox) mc.screen;
    }

    static <T> T button(bdw screen, Class<T> type, int id) {
        for (bcb button : screen.n) {
            // A negative id matches any id, so -1 returns the first control of the type. null is
            // returned when nothing matches, which the tests use to check that a button is absent.
            if (type.isInstance(button) && (id < 0 || button.k == id)) {
                return type.cast(button);
            }
        }
        return null;
    }

    static bdw click(GuiMainMenuVoxelBox menu, int id) {
        mc.a(menu);
        menu.a(button(menu, bcb.class, id));
        return mc.screen;
    }

    @Test
    void modLoadsSettingsAndReplacesTitleScreen() {
        showMenu();
        // By the time the menu shows, voxelmenu.properties must exist in the directory
        // LiteLoader.getGameDirectory returns.
        assertTrue(new File(LiteLoader.getGameDirectory(), "voxelmenu.properties").exists());
        // One more frame must leave the menu in place rather than swap it for another screen.
        mc.runFrame();
        assertTrue(mc.screen instanceof GuiMainMenuVoxelBox);
    }

    @Test
    void menuButtonsOpenTheGameScreens() {
        GuiMainMenuVoxelBox menu = showMenu();
        assertTrue(click(menu, GuiMainMenuVoxelBox.SINGLEPLAYER) instanceof TitleScreen.P);
        assertTrue(click(menu, GuiMainMenuVoxelBox.MULTIPLAYER) instanceof TitleScreen.P);
        assertTrue(click(menu, GuiMainMenuVoxelBox.OPTIONS) instanceof TitleScreen.P);
        assertTrue(click(menu, GuiMainMenuVoxelBox.RESOURCEPACKS) instanceof bgf);
        assertTrue(click(menu, GuiMainMenuVoxelBox.MODS) instanceof GuiModList);
        // QUIT is checked through mc.quit, which is reset afterwards so later tests on the same mc
        // are unaffected.
        click(menu, GuiMainMenuVoxelBox.QUIT);
        assertTrue(mc.quit);
        mc.quit = false;
    }

    @Test
    void resourcePackButtonFollowsSetting() {
        VoxelMenuConfig config = VoxelMenuModCore.getConfig();
        try {
            // showMenu runs after each change, so the button list is built from the new value.
            config.setProperty(VoxelMenuConfig.SHOWTPONMENU, false);
            assertNull(button(showMenu(), bcb.class, GuiMainMenuVoxelBox.RESOURCEPACKS));
            config.setProperty(VoxelMenuConfig.SHOWTPONMENU, true);
            assertNotNull(button(showMenu(), bcb.class, GuiMainMenuVoxelBox.RESOURCEPACKS));
        } finally {
            // Puts back the default true even if an assertion failed.
            config.setProperty(VoxelMenuConfig.SHOWTPONMENU, true);
        }
    }

    @Test
    void customScreenButtonOpensNewScreenEachClick() {
        List<CustomScreenEntry> entries = VoxelMenuModCore.mod.getCustomScreens();
        List<CustomScreenEntry> saved = new ArrayList<CustomScreenEntry>(entries);
        try {
            // The mod's own list is edited in place. With two entries, the ids used below are
            // CUSTOM for the first and CUSTOM + 1 for the second.
            entries.clear();
            entries.add(new CustomScreenEntry("Custom", CustomScreen.class));
            entries.add(new CustomScreenEntry("Broken", BrokenScreen.class));
            GuiMainMenuVoxelBox menu = showMenu();
            bdw first = click(menu, GuiMainMenuVoxelBox.CUSTOM);
            bdw second = click(menu, GuiMainMenuVoxelBox.CUSTOM);
            assertTrue(first instanceof CustomScreen);
            assertTrue(second instanceof CustomScreen);
            // Each click must build a new instance rather than reuse the first.
            assertNotSame(first, second);
            assertSame(menu, click(menu, GuiMainMenuVoxelBox.CUSTOM + 1), "a screen that can't be built leaves the click without effect");
        } finally {
            entries.clear();
            entries.addAll(saved);
        }
    }

    @Test
    void muteFlipsMusicVolume() {
        // The volume before muting is 0.7, so unmuting must bring back exactly 0.7, not some
        // default.
        mc.musicVolume = 0.7F;
        GuiMainMenuVoxelBox menu = showMenu();
        assertFalse(button(menu, GuiButtonMute.class, -1).muted);
        click(menu, GuiMainMenuVoxelBox.MUTE);
        assertTrue(button(menu, GuiButtonMute.class, -1).muted);
        assertEquals(0.0F, mc.X().volume);
        click(menu, GuiMainMenuVoxelBox.MUTE);
        assertFalse(button(menu, GuiButtonMute.class, -1).muted);
        assertEquals(0.7F, mc.X().volume);
    }

    @Test
    void updateButtonIsThereHidden() {
        GuiButtonMainMenuUpdate update = button(showMenu(), GuiButtonMainMenuUpdate.class, -1);
        assertNotNull(update);
        assertFalse(update.m);
    }

    @Test
    void modListSlotsAreClippedToTheListBand() {
        GuiModList mods = (GuiModList) click(showMenu(), GuiMainMenuVoxelBox.MODS);
        final List<Boolean> clipped = new ArrayList<Boolean>();
        final IntBuffer box = BufferUtils.createIntBuffer(16);
        // A two-slot list in the band from 32 to 140 that records, for each slot it draws, whether
        // scissor testing is on and what the scissor box is at that moment.
        GuiScrollingList list = new GuiScrollingList() {
            {
                top = 32;
                bottom = 140;
                left = 10;
                right = 200;
                slotHeight = 16;
            }

            @Override
            protected int getSize() {
                return 2;
            }

            @Override
            protected void drawSlot(int index, int right, int y, int height) {
                clipped.add(GL11.glIsEnabled(GL11.GL_SCISSOR_TEST));
                GL11.glGetInteger(GL11.GL_SCISSOR_BOX, box);
            }
        };
        list.drawScreen(0, 0, 0);
        assertEquals(2, clipped.size());
        assertTrue(clipped.get(0) && clipped.get(1));
        // 854x480 is drawn at scale 2: the band 32..140 is window rows 480-280 up to 480-64.
        assertEquals(480 - 140 * 2, box.get(1));
        // The box height is the band height in window pixels: (140 - 32) * 2 = 216.
        assertEquals((140 - 32) * 2, box.get(3));
        assertFalse(GL11.glIsEnabled(GL11.GL_SCISSOR_TEST), "clipping is off after the slots");

        // Calling a with zeros on the real mod list screen must also leave scissor testing off.
        mods.a(0, 0, 0);
        assertFalse(GL11.glIsEnabled(GL11.GL_SCISSOR_TEST));
    }
}
