package com.evterex.voxelflight;

import static org.junit.jupiter.api.Assertions.*;

import com.evterex.common.gui.ModConfig;
import com.evterex.voxelflight.hooks.*;
import com.evterex.voxelflight.integratedserver.*;
import com.mumfrey.liteloader.LoginListener;
import com.mumfrey.liteloader.core.LiteLoader;

import java.io.File;

import net.minecraft.client.Minecraft;

import org.junit.jupiter.api.Test;

import unnamed.*;

class FlightTest
{
	static final Minecraft mc = SettingsPanelTest.mc;
	static VoxelFlightGuiSelectWorld select;
	static dz login;

	static void click(axr screen, int button)
	{
		awg b = (awg) screen.k.get(button);
		screen.click(b.c + 1, b.d + 1, 0);
	}

	/** Singleplayer on the title screen, then the first world */
	static synchronized jc join()
	{
		if (mc.server == null)
		{
			new File(Minecraft.b(), "saves/World1").mkdirs();
			LiteLoader.getInstance().mods.add(new LoginListener()
			{
				public void onLogin(ej handler, dz packet) { login = packet; }
				public void init() {}
				public String getName() { return null; }
				public String getVersion() { return null; }
			});
			mc.a(new TitleScreen());
			click(mc.s, 0);
			mc.runFrame();
			select = (VoxelFlightGuiSelectWorld) mc.s;
			click(select, 1);
		}
		for (Object p : mc.server.l.a_2)
			if (((jc) p).k == mc.g.k)
				return (jc) p;
		return null;
	}

	static void press(ava key)
	{
		key.e = true;
		mc.g.c();
		key.e = false;
		mc.g.c();
	}

	@Test
	void choosingAWorldJoinsItsIntegratedServer()
	{
		jc player = join();
		assertEquals("World1", mc.server.folder);
		assertTrue(player instanceof EntityPlayerMPFlying);
		assertTrue(player.a instanceof VoxelFlightNetServerHandler);
		assertTrue(login instanceof Packet1Login);
		assertTrue(mc.b_2 instanceof PlayerControllerMPFlying);
		assertTrue(mc.g instanceof EntityClientPlayerFlying);
		assertEquals(player.k, mc.g.k);
		bjg server = mc.server;
		select.e(0);
		assertSame(server, mc.server);
		assertNull(mc.s);
	}

	@Test
	void keysToggleFlyingNoclipAndSmoothCamera()
	{
		jc server = join();
		boolean fly = mc.g.ce.b, noclip = mc.g.Z, smooth = mc.z.sc;
		press(LiteModVoxelFlight.flyKey);
		press(LiteModVoxelFlight.noclipKey);
		press(LiteModVoxelFlight.cineKey);
		assertEquals(!fly, mc.g.ce.b);
		assertEquals(!fly, server.ce.b, "the server is told");
		assertEquals(!noclip, mc.g.Z);
		assertEquals(!noclip, server.Z);
		assertEquals(!smooth, mc.z.sc);
		press(LiteModVoxelFlight.noclipKey);
		assertEquals(noclip, server.Z);
	}

	@Test
	void speedsFollowTheSettings()
	{
		join();
		EntityClientPlayerFlying p = (EntityClientPlayerFlying) mc.g;
		ModConfig c = LiteModVoxelFlight.getConfig();
		String[] set = { "flySpeed", "0.5", "flySpeedVert", "0.25", "flySpeedMod", "2", "flySpeedBoost", "3", "runSpeedMod", "1.5", "jumpSpeedMod", "2",
				"useJump", "true", "useSneak", "false", "speedToggle", "false", "sprintMode", "true" };
		for (int i = 0; i < set.length; i += 2)
			c.setProperty(set[i], set[i + 1]);
		p.A = 0;
		p.ce.b = true;
		mc.z.M.e = true;
		p.e(0, 1);
		assertEquals(0.5, p.z, 1E-6);
		assertEquals(0.25, p.y, 1E-6);
		LiteModVoxelFlight.speedKey.e = true;
		p.sprint = true;
		p.e(0, 1);
		assertEquals(3, p.z, 1E-6, "fly, speed and sprint");
		assertEquals(0.5, p.y, 1E-6);
		c.setProperty("speedToggle", true);
		c.setProperty("sprintMode", false);
		mc.z.M.e = false;
		LiteModVoxelFlight.downKey.e = true;
		p.e(0, 1);
		assertEquals(0.5, p.z, 1E-6, "held speed key does nothing while speed is a toggle");
		assertEquals(-0.25, p.y, 1E-6, "down key instead of sneak");
		c.setProperty("speedToggle", false);
		p.ce.b = false;
		p.F = true;
		p.sprint = LiteModVoxelFlight.downKey.e = false;
		p.e(0, 1);
		assertEquals(0.15, p.z, 1E-6, "run speed");
		p.jump();
		assertEquals(0.84, p.y, 1E-6, "jump speed");
		LiteModVoxelFlight.speedKey.e = false;
	}
}
