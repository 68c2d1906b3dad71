/*
 * Drives the resource pack screen with real input. reset lays out three packs: a1.zip, the folder
 * a2 and b.zip. It also clears mc.R().c() and turns both pack options on. open passes a bgf built
 * on a fixed earlier screen to mc.a and steps 10 frames. Clicks go through java.awt.Robot at
 * window positions, doubling screen coordinates for scale 2; keys are passed straight to the
 * screen's a as a char and a key code. active turns the first element of mc.R().c() into its
 * 1-based position in mc.R().b(), or 0 when c() is empty. Reflection reads private fields such as
 * the tile lists and activeTilePos.
 */
package com.evterex.voxelmenu.options;

import static com.evterex.voxelmenu.VoxelMenuConfig.*;
import static com.evterex.voxelmenu.VoxelMenuModCore.getConfig;
import static org.junit.jupiter.api.Assertions.*;
import static org.lwjgl.input.Keyboard.*;

import com.evterex.voxelmenu.dialogs.*;
import com.evterex.voxelmenu.libeq2.*;
import com.mumfrey.liteloader.core.LiteLoader;

import java.awt.Desktop;
import java.awt.Robot;
import java.awt.event.InputEvent;
import java.io.*;
import java.lang.reflect.Field;
import java.util.List;
import java.util.zip.ZipOutputStream;

import org.junit.jupiter.api.*;
import org.lwjgl.opengl.Display;
import org.lwjgl.util.Rectangle;

import unnamed.*;

class GuiResourcePacksTest {
    static bao mc;
    static Robot robot;
    /**
     * Files stay in this folder between tests; reset recreates the three packs before each one.
     */
    static File packs = new File(LiteLoader.getGameDirectory(), "resourcepacks");
    /**
     * A fixed screen, so a test can check that Done returns to this exact instance.
     */
    static bdw before = new TitleScreen.P("Before", null);

    @BeforeAll
    static void start() throws Exception {
        mc = bao.start("com.evterex.voxelmenu.VoxelMenuModCore");
        robot = new Robot();
    }

    // Packs 1 a1.zip, 2 a2 (a folder), 3 b.zip; none active.
    @BeforeEach
    void reset() throws Exception {
        new File(packs, "a2").mkdirs();
        for (String zip : new String[] { "a1.zip", "b.zip" }) {
            // An empty zip is written for each name, which also brings b.zip back after the delete
            // test.
            new ZipOutputStream(new FileOutputStream(new File(packs, zip))).close();
        }
        mc.R().c().clear();
        // Both options on is the state in which open is expected to produce a GuiResourcePacks;
        // the options test turns them off.
        getConfig().setProperty(SHOWTPONMENU, true);
        getConfig().setProperty(USEPRETTYTPSCREEN, true);
    }

    static void frames(int n) {
        for (int i = 0; i < n; i++) {
            mc.runFrame();
        }
    }

    static GuiResourcePacks open() {
        mc.a(new bgf(before));
        frames(10);
        return (GuiResourcePacks) mc.screen;
    }

    static Object field(Object o, Class<?> c, String name) throws Exception {
        Field f = c.getDeclaredField(name);
        f.setAccessible(true);
        return f.get(o);
    }

    static GuiButton3D tile(Object s, String list, int i) throws Exception {
        return (GuiButton3D) ((List<?>) field(s, GuiResourcePacks.class, list)).get(i);
    }

    static void click(int x, int y) {
        // The Display position plus the screen point doubled for scale 2.
        robot.mouseMove(Display.getX() + x * 2 + 1, Display.getY() + y * 2 + 1);
        robot.mousePress(InputEvent.BUTTON1_DOWN_MASK);
        robot.mouseRelease(InputEvent.BUTTON1_DOWN_MASK);
        // Ten frames let the click be handled before the test checks anything.
        frames(10);
    }

    static void click(Rectangle r) {
        // Clicks the centre: a rectangle at 100, 40 that is 50 by 20 is clicked at 125, 50.
        click(r.getX() + r.getWidth() / 2, r.getY() + r.getHeight() / 2);
    }

    static void click(bcb button) {
        // Clicks 4 units right of and below button.h, button.i.
        click(button.h + 4, button.i + 4);
    }

    static void move(GuiResourcePacks s, int key) {
        s.a((char) key, key);
        frames(30);
    }

    static int active() {
        // For example, if the first entry of c() is at index 1 of b(), this returns 2.
        return mc.R().c().isEmpty() ? 0 : 1 + mc.R().b().indexOf(mc.R().c().get(0));
    }

    // A key, then Enter: makes the focused pack the active one.
    static int focus(GuiResourcePacks s, int key) {
        s.a((char) key, key);
        s.a('\r', KEY_RETURN);
        return active();
    }

    @Test
    void doneReturnsPastGameScreen() {
        click(open().n.get(1));
        assertSame(before, mc.screen);
    }

    @Test
    void keysWheelAndSideClicksMoveFocus() {
        GuiResourcePacks s = open();
        // Each pair is a key and the active value after Enter. Position 0 leaves no pack active.
        // END and HOME jump to the ends, and RIGHT at the end stays put. Pressing a letter cycles
        // through the packs that start with it: a1, then a2, then a1 again. z matches none and
        // keeps the focus.
        int[][] steps = { { KEY_LEFT, 0 }, { KEY_RIGHT, 1 }, { KEY_END, 3 }, { KEY_RIGHT, 3 }, { KEY_LEFT, 2 }, { KEY_HOME, 0 },
                { 'a', 1 }, { 'a', 2 }, { 'a', 1 }, { 'z', 1 }, { 'b', 3 } };
        for (int[] step : steps) {
            assertEquals(step[1], focus(s, step[0]));
        }
        // Key 0 moves nothing, so focus only applies Enter. A click near the left edge moves focus
        // from 3 back to 2, one near the right edge at x 420 moves it forward to 3, and a wheel
        // step of -1 moves it back to 2.
        click(5, 100);
        assertEquals(2, focus(s, 0));
        click(420, 100);
        assertEquals(3, focus(s, 0));
        robot.mouseWheel(-1);
        frames(10);
        assertEquals(2, focus(s, 0));
    }

    @Test
    void selectButtonEnterAndTileClickActivate() throws Exception {
        GuiResourcePacks s = open();
        // The count is kept so the test can check that it rises by exactly one.
        int reloads = mc.g.n;
        move(s, KEY_RIGHT);
        // With focus moved to tile 1, clicking that tile makes a1 active.
        click(tile(s, "resourcePackButtons", 1).getScreenRect());
        assertEquals(1, active());
        assertEquals(reloads + 1, mc.g.n);
        move(s, KEY_RIGHT);
        // With a1 active and focus moved to a2, clicking at activeTilePos makes the focused pack
        // active.
        click((Rectangle) field(s, GuiResourcePacks.class, "activeTilePos"));
        assertEquals(2, active());
        assertEquals(3, focus(s, KEY_RIGHT));
    }

    @Test
    void deleteOnlyOnInactiveZipAfterConfirm() throws Exception {
        GuiResourcePacks s = open();
        focus(s, KEY_RIGHT);
        // Focus goes to b.zip, pack 3, while a1 stays active.
        move(s, 'b');
        for (int i = 0; i < 4; i++) {
            // Only delete button 3 has l set: b.zip is the only zip that is not active.
            assertEquals(i == 3, tile(s, "deleteButtons", i).l);
        }
        // Dialog button 1 comes first, after which b.zip must still exist; button 0 comes second,
        // after which it is gone.
        for (int button = 1; button >= 0; button--) {
            click(tile(s, "deleteButtons", 3).getScreenRect());
            assertEquals("b.zip", field(mc.screen, GuiDialogBoxConfirm.class, "questionLine2"));
            click(mc.screen.n.get(button));
            assertSame(s, mc.screen);
            assertEquals(button == 1, new File(packs, "b.zip").exists());
        }
    }

    static void flipBoth(boolean was) {
        List<bcb> n = mc.screen.n;
        // Controls 2 and 3 of the options dialog must both read was. After each is clicked and
        // control 0 is clicked, the config must hold the opposite of was for both settings.
        assertEquals(was, ((GuiCheckBox) n.get(2)).checked);
        assertEquals(was, ((GuiCheckBox) n.get(3)).checked);
        click(n.get(2));
        click(n.get(3));
        click(n.get(0));
        assertEquals(!was, getConfig().getBoolProperty(SHOWTPONMENU));
        assertEquals(!was, getConfig().getBoolProperty(USEPRETTYTPSCREEN));
    }

    @Test
    void optionsDialogWritesBothWaysAndFancyOffGivesGameScreen() {
        click(open().n.get(2));
        flipBoth(true);
        // With the fancy screen off, bgf stays the screen instead of being followed by
        // GuiResourcePacks.
        assertTrue(mc.screen instanceof bgf);
        mc.a(new bgf(before));
        frames(10);
        assertTrue(mc.screen instanceof bgf);
        // The options dialog is opened directly on the plain screen, to turn both settings back
        // on.
        mc.a(new GuiDialogBoxResourcePackGuiOptions(mc.screen, 320, 100, ""));
        flipBoth(false);
    }

    @Test
    void openFolderOpensOrPrintsWhy() {
        PrintStream err = System.err;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setErr(new PrintStream(printed));
        click(open().n.get(0));
        System.setErr(err);
        // Passes if something was printed to System.err, or if the platform supports BROWSE.
        assertTrue(printed.size() > 0 || Desktop.getDesktop().isSupported(Desktop.Action.BROWSE));
    }
}
