package com.evterex.voxelflight;

import static org.junit.jupiter.api.Assertions.*;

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
		return (jc) mc.server.l.a_2.get(0);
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
}
