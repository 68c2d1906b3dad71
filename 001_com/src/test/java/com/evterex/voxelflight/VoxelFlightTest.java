/*
 * JUnit tests for the flight mod, run against a started client that has the three mods loaded.
 * They cover: settings panel edits saved at once, number fields that only take numbers, config
 * parsing with defaults and clamps, joining a world through the title screen, key toggles, flight
 * and walking speeds, server fall damage and noclip checks, and duplicate logins with respawn. All
 * tests share mc, config and the world that join creates on its first call. Later tests reuse that
 * integrated server, so they depend on what earlier tests left in the config and on the server.
 */
package com.evterex.voxelflight;

import static com.evterex.voxelflight.LiteModVoxelFlight.*;
import static org.junit.jupiter.api.Assertions.*;

import com.evterex.common.gui.*;
import com.evterex.voxelflight.hooks.*;
import com.evterex.voxelflight.integratedserver.*;
import com.mumfrey.liteloader.LoginListener;
import com.mumfrey.liteloader.core.LiteLoader;
import java.io.File;
import java.nio.file.Files;
import net.minecraft.client.Minecraft;
import org.junit.jupiter.api.Test;
import org.lwjgl.input.Keyboard;
import unnamed.*;

class VoxelFlightTest {
	/**
	 * The comma-separated mod class names are loaded into one client, which every test in the
	 * class shares.
	 */
	static final Minecraft mc = Minecraft.start("com.evterex.voxelflight.LiteModVoxelFlight,com.evterex.voxelmenu.LiteModVoxelMenu,com.evterex.voxelplayer.LiteModVoxelPlayer");
	/**
	 * This is the flight mod's live config, so tests that change settings set them back.
	 */
	static final ModConfig config = getConfig();
	static VoxelFlightGuiSelectWorld select;
	static dz login;

	static GuiVoxelBoxSettingsPanel open() {
		GuiVoxelBoxSettingsPanel p = SettingsPanelManager.getFirstPanel();
		mc.a(p);
		return p;
	}

	/**
	 * Returns null when no property has the binding; click then fails with a NullPointerException.
	 */
	static VoxelProperty find(GuiVoxelBoxSettingsPanel panel, String binding) {
		for (VoxelProperty p : panel.properties)
			if (binding.equals(p.binding))
				return p;
		return null;
	}

	static void click(GuiVoxelBoxSettingsPanel panel, String binding) {
		VoxelProperty p = find(panel, binding);
		// A checkbox is hit 4 px in from its left edge; other properties are hit 100 px in, where
		// their field lies.
		panel.click(p.xPos + (p instanceof VoxelPropertyCheckBox ? 4 : 100), p.yPos + 4, 0);
	}

	static void type(axr screen, String text) {
		for (char c : text.toCharArray())
			screen.type(c, c == '\b' ? Keyboard.KEY_BACK : 0);
	}

	static void click(axr screen, int button) {
		// Picks the button by its index in the list k, not by its id, and clicks at its position.
		awg b = (awg) screen.k.get(button);
		screen.click(b.c, b.d, 0);
	}

	/** Singleplayer on the title screen, then the first world */
	static jc join() {
		// Only the first call builds and joins a world; later calls reuse the running server.
		if (mc.server == null) {
			new File(Minecraft.b(), "saves/World1").mkdirs();
			// Keeps the login packet so choosingAWorldJoinsItsIntegratedServer can check its type.
			LiteLoader.getInstance().mods.add(new LoginListener() {
				public void onLogin(ej h, dz p) { login = p; }
				public void init() {}
				public String getName() { return ""; }
				public String getVersion() { return ""; }
			});
			mc.a(new TitleScreen());
			click(mc.s, 0);
			mc.runFrame();
			select = (VoxelFlightGuiSelectWorld) mc.s;
			click(select, 1);
		}
		// Finds the server-side player whose k matches the client player's k.
		for (Object p : mc.server.l.a_2)
			if (((jc) p).k == mc.g.k)
				return (jc) p;
		return null;
	}

	static void press(ava key) {
		// The key is held for one update of mc.g and then released for another, so a toggle sees
		// both the press and the release.
		key.e = true;
		mc.g.c();
		key.e = false;
		mc.g.c();
	}

	static jc login(String name) {
		cg[] c = cg.a();
		c[0].h = new ej();
		return mc.server.a(c[1], name);
	}

	static void move(jc p, double y, boolean ground) {
		// Builds a move packet at height y with stance y + 1.62 and the given ground flag, and
		// hands it to the player's a.
		ee e = new ee();
		e.b = y;
		e.d = y + 1.62;
		e.g = ground;
		e.h = true;
		p.a.a(e);
	}

	/** damage of a 19 block fall */
	static int drop(jc p) {
		int health = p.health;
		move(p, 20, false);
		move(p, 1, false);
		move(p, 0, true);
		return health - p.health;
	}

	static void fly(jc p, boolean flying) {
		// Sets the flying flag and sends it in an abilities packet, then ticks the server once so
		// it is applied.
		p.ce.b = flying;
		p.a.a(new ek(p.ce));
		mc.server.t();
	}

	@Test
	void flightPanelSavesEachChange() {
		GuiVoxelBoxSettingsPanel panel = open();
		assertEquals("Flight", ((awg) panel.k.get(0)).e);
		click(panel, "flySpeed");
		// Eight backspaces clear the old value before 0.75 is typed.
		type(panel, "\b\b\b\b\b\b\b\b0.75");
		click(panel, "flyKey");
		// G binds flyKey; the assert on the saved value shows the second key, H, does not replace
		// it.
		panel.type('g', Keyboard.KEY_G);
		panel.type('h', Keyboard.KEY_H);
		// The current values are read first, so the asserts check that each click toggled the
		// value, not a fixed result.
		boolean jump = config.getBoolProperty("useJump"), sprint = config.getBoolProperty("sprintMode");
		click(panel, "useJump");
		click(panel, "sprintMode");
		// A new config read from disk proves each change was saved at once.
		ModConfig read = new VoxelFlightConfig();
		assertEquals(0.75F, read.getFloatProperty("flySpeed"));
		assertEquals(Keyboard.KEY_G, read.getIntProperty("flyKey"));
		assertEquals(!jump, read.getBoolProperty("useJump"));
		assertEquals(!sprint, read.getBoolProperty("sprintMode"));
		config.setProperty("useJump", true);
		config.setProperty("useSneak", false);
		// After redrawing with useJump on, upKey shows the jump key (M) as disabled; with useSneak
		// off, downKey shows 0.
		panel.a(0, 0, 0);
		assertEquals(mc.z.M.d, ((VoxelPropertyKeyBindingEx) find(panel, "upKey")).getDisabledKeyCode());
		assertEquals(0, ((VoxelPropertyKeyBindingEx) find(panel, "downKey")).getDisabledKeyCode());
	}

	@Test
	void numberFieldsStoreOnlyNumbers() {
		config.setProperty("flySpeedVert", .5F);
		config.setProperty("noclipKey", 49);
		GuiVoxelBoxSettingsPanel panel = open();
		// Adds an int field bound to noclipKey, which the click at (70, 4) focuses.
		panel.properties.add(new VoxelPropertyIntField(panel, "noclipKey", "", 0, 0, 50));
		click(panel, "flySpeedVert");
		// The stored value stays a number: of "x2.3" only the 2 is kept, giving 0.52.
		type(panel, "x2.3");
		assertEquals(0.52F, config.getFloatProperty("flySpeedVert"));
		panel.click(70, 4, 0);
		// A minus that makes no number leaves 49. After three backspaces clear the field, "-7" is
		// stored.
		type(panel, "-");
		assertEquals(49, config.getIntProperty("noclipKey"));
		type(panel, "\b\b\b-7");
		assertEquals(-7, config.getIntProperty("noclipKey"));
		config.setProperty("noclipKey", 49);
	}

	@Test
	void configReadsTypesClampsAndDefaults() throws Exception {
		File file = new File(LiteLoader.getInstance().getModsFolder(), "VoxelMods/voxelflight.properties");
		// flySpeed is written as an integer and flyKey as a value that isn't a number.
		Files.write(file.toPath(), "flySpeed=3\nflyKey=x\nuseJump=true\n".getBytes());
		ModConfig c = new VoxelFlightConfig();
		assertEquals(3, c.getIntProperty("flySpeed"));
		assertTrue(c.getBoolProperty("useJump"));
		assertEquals(0.4F, c.getFloatProperty("flySpeedVert"));
		// The flyKey value that can't be parsed falls back to 33.
		assertEquals(33, c.getIntProperty("flyKey"));
		// A value of 3 clamped to 0..2 gives 2, and clamped to 4..5 gives 4.
		assertEquals(2F, c.getClampedFloatProperty("flySpeed", 0, 2));
		assertEquals(4F, c.getClampedFloatProperty("flySpeed", 4, 5));
		// Saving the shared config overwrites the test values written to the file.
		config.save();
	}

	@Test
	void choosingAWorldJoinsItsIntegratedServer() {
		jc player = join();
		assertEquals("World1", mc.server.folder);
		assertTrue(player instanceof EntityPlayerMPFlying);
		assertTrue(login instanceof Packet1Login);
		assertTrue(mc.b_2 instanceof PlayerControllerMPFlying);
		assertTrue(mc.g instanceof EntityClientPlayerFlying);
		bjg server = mc.server;
		// Choosing the world again while a server runs keeps that server and closes the screen.
		select.e(0);
		assertSame(server, mc.server);
		assertNull(mc.s);
	}

	@Test
	void keysToggleFlyingNoclipAndSmoothCamera() {
		jc server = join();
		boolean fly = mc.g.ce.b, noclip = mc.g.Z, smooth = mc.z.sc;
		press(flyKey);
		press(noclipKey);
		press(cineKey);
		assertEquals(!fly, server.ce.b);
		assertEquals(!noclip, mc.g.Z);
		assertEquals(!noclip, server.Z);
		assertEquals(!smooth, mc.z.sc);
	}

	@Test
	void speedsFollowTheSettings() {
		join();
		EntityClientPlayerFlying p = (EntityClientPlayerFlying) mc.g;
		// Each key=value pair is set as a string.
		for (String set : "flySpeed=.5 flySpeedVert=.25 flySpeedMod=2 flySpeedBoost=3 runSpeedMod=1.5 jumpSpeedMod=2 useJump=true useSneak=false speedToggle=false sprintMode=true".split(" "))
			config.setProperty(set.split("=")[0], set.split("=")[1]);
		p.A = 0;
		p.ce.b = mc.z.M.e = true;
		// With flying on and the jump key held, forward input 1 gives a horizontal speed of 0.5
		// (flySpeed) and a vertical speed of 0.25 (flySpeedVert).
		p.e(0, 1);
		assertEquals(0.5, p.z, 1E-4);
		assertEquals(0.25, p.y, 1E-4);
		// Sprinting with the speed key held raises the horizontal speed from 0.5 to 3 and the
		// vertical speed from 0.25 to 0.5.
		p.sprint = speedKey.e = true;
		p.e(0, 1);
		assertEquals(3, p.z, 1E-4);
		assertEquals(0.5, p.y, 1E-4);
		// With speedToggle on and sprintMode off, the held speed key gives no boost, and the down
		// key gives a vertical speed of -0.25.
		config.setProperty("speedToggle", true);
		config.setProperty("sprintMode", false);
		mc.z.M.e = false;
		downKey.e = true;
		p.e(0, 1);
		assertEquals(0.5, p.z, 1E-4);
		assertEquals(-0.25, p.y, 1E-4);
		config.setProperty("speedToggle", false);
		// Walking while not flying gives 0.15, and a jump gives 0.84 with jumpSpeedMod 2.
		p.F = true;
		p.ce.b = p.sprint = downKey.e = false;
		p.e(0, 1);
		assertEquals(0.15, p.z, 1E-4);
		p.jump();
		assertEquals(0.84, p.y, 1E-4);
		// The key is released so later tests don't start with it held.
		speedKey.e = false;
	}

	@Test
	void serverSparesFlyingAndNoclipPlayers() {
		join();
		jc p = login("Steve");
		fly(p, true);
		// A fall made entirely while flying costs nothing.
		assertEquals(0, drop(p));
		// A fall that starts while flying and lands after flying stops also costs nothing, so
		// health stays 20.
		move(p, 20, false);
		fly(p, false);
		move(p, 1, false);
		move(p, 0, true);
		mc.server.t();
		assertEquals(20, p.health);
		// A 19-block fall without flying costs 16 health.
		assertEquals(16, drop(p));
		// In noclip the server lets the player stay at y -5 through a tick; with noclip off, a
		// tick puts them back at 0 with health 3.
		p.Z = true;
		move(p, -5, false);
		mc.server.t();
		assertEquals(-5, p.v);
		p.Z = false;
		mc.server.t();
		assertEquals(0, p.v);
		assertEquals(3, p.health);
	}

	@Test
	void noclipMovesAreChecked() {
		join();
		jc p = login("Bob");
		// A new move packet has y 0 and stance 0, which is refused even in noclip.
		p.Z = true;
		ee e = new ee();
		e.h = true;
		p.a.a(e);
		assertEquals("Illegal stance", p.a.reason);
		// An x of 4E7 is refused as an illegal position.
		e.a = 4E7;
		e.d = 1;
		p.a.a(e);
		assertEquals("Illegal position", p.a.reason);
	}

	@Test
	void secondLoginKicksTheFirstAndRespawnKeepsTheConnection() {
		join();
		// The two names differ only in case and are treated as the same player, so the first login
		// is kicked.
		jc first = login("Sam"), p = login("sam");
		assertEquals("You logged in from another location", first.a.reason);
		// A bed spawn at 10, 64: respawning keeps the same connection and k, and places the player
		// at 10.5, 64.1.
		t bed = new t();
		bed.a = 10;
		bed.b = 64;
		p.a(bed, false);
		jc r = mc.server.l.a(p, 0, false);
		assertSame(p.a, r.a);
		assertEquals(p.k, r.k);
		assertEquals(10.5, r.u, 1E-4);
		assertEquals(64.1, r.v, 1E-4);
	}
}
