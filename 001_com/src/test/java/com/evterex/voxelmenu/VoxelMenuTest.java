/*
 * JUnit tests for the menu mod, run against a started client. Before each test, the game.dir
 * property points at a fresh temp folder, so files the test writes are the ones the game reads.
 * Afterwards, the default texture pack is made active again. menu() runs frames until the custom
 * main menu has replaced the title screen; press() clicks a button by id and returns the screen
 * that follows. Tests cover the menu buttons, the mod info list, the texture pack screen and its
 * options dialog, and the connecting screen, which is fed server data and a logo over a local HTTP
 * server.
 */
package com.evterex.voxelmenu;

import static org.junit.jupiter.api.Assertions.*;
import static org.lwjgl.opengl.GL11.*;

import com.evterex.voxelmenu.libeq2.GuiCheckBox;
import com.evterex.voxelmenu.modinfo.*;
import com.evterex.voxelmenu.options.*;
import com.mumfrey.liteloader.core.LiteLoader;
import com.sun.net.httpserver.*;

import java.awt.image.BufferedImage;
import java.io.*;
import java.lang.reflect.*;
import java.net.InetSocketAddress;
import java.nio.ByteBuffer;
import java.nio.file.Files;
import java.util.*;
import java.util.zip.*;

import javax.imageio.ImageIO;

import net.minecraft.client.Minecraft;

import org.junit.jupiter.api.*;
import org.junit.jupiter.api.io.TempDir;
import org.lwjgl.input.Keyboard;
import org.lwjgl.input.Mouse;

import unnamed.*;

class VoxelMenuTest {
	static Minecraft mc;
	@TempDir
	File dir;

	@BeforeAll
	static void start() {
		// The texture pack button and the custom pack screen are turned on for every test; tests
		// that turn them off turn them back on.
		mc = Minecraft.start("com.evterex.voxelflight.LiteModVoxelFlight,com.evterex.voxelmenu.LiteModVoxelMenu,com.evterex.voxelplayer.LiteModVoxelPlayer");
		GuiMainMenuVoxelBox.setShowTexturePacksButton(true);
		GuiMainMenuVoxelBox.setUseCustomTexturePackScreen(true);
	}

	@BeforeEach
	void game() {
		System.setProperty("game.dir", dir.getPath());
	}

	@AfterEach
	void reset() {
		System.clearProperty("game.dir");
		mc.packs.active = mc.packs.def;
	}

	static GuiMainMenuVoxelBox menu() {
		// Clears the server, world and screen, then runs up to 100 frames; the cast fails if the
		// custom menu never appears.
		mc.server = null;
		mc.a((bds) null);
		mc.a((axr) null);
		for (int n = 0; n < 100 && !(mc.s instanceof GuiMainMenuVoxelBox); n++)
			mc.runFrame();
		return (GuiMainMenuVoxelBox) mc.s;
	}

	static awg button(axr screen, int id) {
		for (Object b : screen.k)
			if (((awg) b).f == id)
				return (awg) b;
		return null;
	}

	static axr press(axr screen, int id) {
		// A frame runs first so the button list is current; the click lands 1 px inside the
		// button.
		mc.runFrame();
		awg b = button(screen, id);
		screen.click(b.c + 1, b.d + 1, 0);
		return mc.s;
	}

	File write(String path, String text) throws IOException {
		File f = new File(dir, path);
		f.getParentFile().mkdirs();
		Files.write(f.toPath(), text.getBytes("UTF-8"));
		return f;
	}

	File zip(String path, String entry, String text) throws IOException {
		// Writing an empty file first creates the parent folders; the zip then overwrites it.
		File f = write(path, "");
		try (ZipOutputStream z = new ZipOutputStream(new FileOutputStream(f))) {
			z.putNextEntry(new ZipEntry(entry));
			z.write(text.getBytes("UTF-8"));
		}
		return f;
	}

	/**
	 * Only fields declared by the object's own class are found, not inherited ones.
	 */
	static Object field(Object o, String name) throws Exception {
		Field f = o.getClass().getDeclaredField(name);
		f.setAccessible(true);
		return f.get(o);
	}

	static List<String> names(GuiModInfo info) {
		List<String> names = new ArrayList<String>();
		for (Object mod : info.mods)
			names.add(((ModInfo) mod).getModName());
		return names;
	}

	@Test
	void menuReplacesTitleScreen() {
		GuiMainMenuVoxelBox menu = menu();
		for (int id = 1; id <= 7; id++)
			assertTrue(button(menu, id) instanceof GuiButtonMainMenu);
		assertTrue(press(menu, GuiMainMenuVoxelBox.MULTIPLAYER) instanceof axa);
		assertTrue(press(menu(), GuiMainMenuVoxelBox.MODSETTINGS) instanceof com.evterex.voxelflight.VoxelFlightGUI);
		GuiButtonMainMenuUpdate update = (GuiButtonMainMenuUpdate) button(menu(), GuiMainMenuVoxelBox.UPDATE);
		// h starts false. Once it is set, four draws with the mouse over the button bring its
		// alpha to 0.4.
		assertFalse(update.h);
		update.h = true;
		for (int n = 0; n < 4; n++)
			update.a(mc, update.c + 1, update.d + 1);
		assertEquals(0.4F, update.alpha, 0.01F);
		GuiMainMenuVoxelBox.setShowTexturePacksButton(false);
		// Turning the option off removes the texture pack button from a fresh menu.
		assertNull(button(menu(), GuiMainMenuVoxelBox.TEXTUREPACKS));
		GuiMainMenuVoxelBox.setShowTexturePacksButton(true);
	}

	@Test
	void modInfoListsEachSourceAndShowsTheClickedRow() throws Exception {
		write("mods/VoxelModPack/ModsInfo/a.txt", "Name=Folder");
		zip("mods/b.litemod", "info.txt", "Name=Litemod");
		GuiModInfo info = (GuiModInfo) press(menu(), GuiMainMenuVoxelBox.MODINFO);
		// The order is files in ModsInfo first, then each litemod's info.txt, then the Game Jar
		// Mod entry.
		assertEquals(Arrays.asList("Folder", "Litemod", "Game Jar Mod"), names(info));
		// The left button is marked down in LWJGL's Mouse state for the call at (20, 72), then
		// released; this selects row 1.
		Field buttons = Mouse.class.getDeclaredField("buttons");
		buttons.setAccessible(true);
		((ByteBuffer) buttons.get(null)).put(0, (byte) 1);
		info.a(20, 72, 0);
		((ByteBuffer) buttons.get(null)).put(0, (byte) 0);
		assertTrue(info.modIndexSelected(1));
		// Button 2 returns to the menu, and so does Escape.
		assertTrue(press(info, 2) instanceof GuiMainMenuVoxelBox);
		mc.a(info);
		info.type('\0', Keyboard.KEY_ESCAPE);
		assertTrue(mc.s instanceof GuiMainMenuVoxelBox);
	}

	@Test
	void brokenLitemodStopsTheLoad() throws Exception {
		write("mods/VoxelModPack/ModsInfo/a.txt", "Name=Folder");
		// A .litemod that isn't a zip ends the load, so only the folder entry is listed and the
		// jar mod entry is missing too.
		write("mods/b.litemod", "not a zip");
		assertEquals(Arrays.asList("Folder"), names(new GuiModInfo(menu())));
	}

	@Test
	void ampCodesBecomeColourCodes() throws Exception {
		Method convert = GuiModInfo.class.getDeclaredMethod("convertAmpCodes", String.class);
		convert.setAccessible(true);
		// "&a" becomes a section-sign code, "&&" becomes "&", "&&b" becomes a plain "&b", and "&z"
		// is left as it is.
		assertEquals("\u00a7aHi & &b &z", convert.invoke(null, "&aHi && &&b &z"));
	}

	@Test
	void texturePacksSelectAndDelete() throws Exception {
		// Eleven packs, a to k; the asserts fit select ids 100 plus the list index and delete ids
		// 200 plus the index, with the default pack at index 0.
		File a = zip("texturepacks/a.zip", "x", "a");
		for (char c = 'b'; c <= 'k'; c++)
			zip("texturepacks/" + c + ".zip", "x", "" + c);
		GuiTexturePacks packs = (GuiTexturePacks) press(menu(), GuiMainMenuVoxelBox.TEXTUREPACKS);
		press(packs, 102);
		assertEquals("b.zip", mc.packs.active.name);
		assertTrue(press(packs, 201) instanceof GuiDialogBoxConfirmDelete);
		// Cancel (-2) returns to the pack screen and keeps the file; confirm (-1) deletes it.
		assertSame(packs, press(mc.s, -2));
		assertTrue(a.exists());
		press(press(packs, 201), -1);
		assertFalse(a.exists());
		Field wheel = Mouse.class.getDeclaredField("dwheel");
		wheel.setAccessible(true);
		// Scrolls down one notch per frame, for at most 12 frames, until k's button 110 is on
		// screen.
		for (int n = 0; n < 12 && button(packs, 110) == null; n++) {
			wheel.setInt(null, -120);
			mc.runFrame();
		}
		for (Object b : packs.k)
			assertTrue(((awg) b).f < 100 || ((awg) b).d + 20 < button(packs, 6).d);
		press(packs, 110);
		assertEquals("k.zip", mc.packs.active.name);
		press(press(packs, 209), -1);
		assertFalse(new File(dir, "texturepacks/j.zip").exists());
	}

	@Test
	void deleteRefusedForDefaultOrActivePack() throws Exception {
		File a = zip("texturepacks/a.zip", "x", "a");
		GuiTexturePacks packs = (GuiTexturePacks) press(menu(), GuiMainMenuVoxelBox.TEXTUREPACKS);
		// Index 1 is made active, so neither the default pack nor the active pack can be deleted.
		mc.packs.active = mc.packs.a().get(1);
		packs.deleteTexturePack(0);
		packs.deleteTexturePack(1);
		assertTrue(a.exists());
	}

	@Test
	void optionsDialogWritesBothSettings() throws Exception {
		GuiMainMenuVoxelBox.setShowTexturePacksButton(false);
		GuiTexturePacks packs = new GuiTexturePacks(menu());
		mc.a(packs);
		// Button 7 opens the options dialog. Checkbox 100 shows the texture pack button and
		// checkbox 101 uses the custom screen.
		axr dialog = press(packs, 7);
		GuiCheckBox show = (GuiCheckBox) button(dialog, 100), fancy = (GuiCheckBox) button(dialog, 101);
		assertFalse(show.checked);
		assertTrue(fancy.checked);
		press(dialog, 100);
		press(dialog, 101);
		assertSame(packs, press(dialog, -1));
		// Reloading from the mods folder's settings file shows both toggles were saved. With the
		// custom screen off, the menu opens bjw instead.
		System.clearProperty("game.dir");
		File file = new File(LiteLoader.getInstance().getModsFolder(), "VoxelMods/voxelmenu.properties");
		GuiMainMenuVoxelBox.loadSettings(file);
		assertTrue(GuiMainMenuVoxelBox.showTexturePacksButton());
		assertFalse(GuiMainMenuVoxelBox.useCustomTexturePackScreen());
		assertTrue(press(menu(), GuiMainMenuVoxelBox.TEXTUREPACKS) instanceof bjw);
		GuiMainMenuVoxelBox.setUseCustomTexturePackScreen(true);
	}

	static void reply(HttpExchange ex, byte[] body) throws IOException {
		ex.sendResponseHeaders(200, body.length);
		ex.getResponseBody().write(body);
		ex.close();
	}

	@Test
	void connectingScreenShowsServerDataFromHttp() throws Exception {
		// Port 0 lets the system pick a free port.
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		String address = "127.0.0.1:" + server.getAddress().getPort(), img = "http://" + address + "/logo.png";
		server.createContext("/voxelmenu.txt", ex -> reply(ex, ("msg=Hello\nimg=" + img).getBytes()));
		server.createContext("/logo.png", ex -> {
			ByteArrayOutputStream png = new ByteArrayOutputStream();
			// Only the bottom-right pixel of the 64×32 logo is white, so the corner texel shows
			// how the logo was placed.
			BufferedImage logo = new BufferedImage(64, 32, BufferedImage.TYPE_INT_ARGB);
			logo.setRGB(63, 31, -1);
			ImageIO.write(logo, "png", png);
			reply(ex, png.toByteArray());
		});
		server.start();
		try {
			write("servers.txt", "Test=" + address);
			axa list = (axa) press(menu(), GuiMainMenuVoxelBox.MULTIPLAYER);
			// The server data is fetched in the background; up to 300 frames are run while waiting
			// for msg.
			for (int n = 0; n < 300 && LiteModVoxelMenu.getServerDataManager().getValue(address, "msg", null) == null; n++)
				mc.runFrame();
			assertTrue(press(list, 100) instanceof bdn);
			// The frames run until the image texture is no longer the login.png fallback.
			for (int n = 0; n < 300 && mc.p.a(img, "/gui/login.png") == mc.p.id("/gui/login.png"); n++)
				mc.runFrame();
			glBindTexture(GL_TEXTURE_2D, mc.p.a(img, "/gui/login.png"));
			// The logo texture is 192 wide and read as 192×108 RGBA; a white last texel means the
			// corner pixel was stretched to the corner.
			assertEquals(192, glGetTexLevelParameteri(GL_TEXTURE_2D, 0, GL_TEXTURE_WIDTH));
			ByteBuffer texels = ByteBuffer.allocateDirect(192 * 108 * 4);
			glGetTexImage(GL_TEXTURE_2D, 0, GL_RGBA, GL_UNSIGNED_BYTE, texels);
			assertEquals(-1, texels.getInt(texels.capacity() - 4), "the logo is scaled, not cropped");
			for (int n = 0; n < 300 && !(mc.s instanceof GuiConnectingScreen); n++)
				mc.runFrame();
			GuiConnectingScreen screen = (GuiConnectingScreen) mc.s;
			assertEquals("Welcome to", field(screen, "connectingText"));
			assertEquals("Test", ((bdz) field(screen, "connectingTo")).a);
			assertEquals("Hello", ((Map) field(screen, "serverMOTDs")).get(address));
			// Button 0 leaves the connecting screen, after which no screen is shown.
			assertNull(press(screen, 0));
			assertNotNull(mc.e);
		} finally {
			// The HTTP server is stopped even when an assert fails.
			server.stop(0);
		}
	}
}
