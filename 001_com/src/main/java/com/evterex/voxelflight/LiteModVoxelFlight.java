/*
 * Sets up the flight mod: init loads the config, registers the six keys with codes from it, and
 * adds the Flight settings tab and a packet override for id 1. Each tick the key codes are read
 * again from the config, so a change made in the settings panel applies at once, and a world
 * selection screen is swapped for the mod's own, which can start an integrated server with flying
 * players.
 */
package com.evterex.voxelflight;

import com.evterex.common.gui.ModConfig;
import com.evterex.common.gui.SettingsPanelManager;
import com.evterex.voxelflight.hooks.Packet1Login;
import com.evterex.voxelflight.hooks.VoxelFlightGuiSelectWorld;
import com.evterex.voxelflight.integratedserver.VoxelFlightIntegratedPlayerList;
import com.mumfrey.liteloader.Tickable;
import com.mumfrey.liteloader.util.ModUtilities;

import java.util.Collections;
import java.util.List;

import net.minecraft.client.Minecraft;

import unnamed.aai;
import unnamed.ava;
import unnamed.axu;
import unnamed.bdk;
import unnamed.bjg;
import unnamed.cg;
import unnamed.jc;

public class LiteModVoxelFlight implements Tickable
{
	/**
	 * Null until init runs, so getConfig returns null before then.
	 */
	private static VoxelFlightConfig config;

	// Named by their config keys; onTick keeps their codes equal to the settings.
	public static final ava flyKey = new ava("flyKey", 0), upKey = new ava("upKey", 0), downKey = new ava("downKey", 0);
	public static final ava speedKey = new ava("speedKey", 0), cineKey = new ava("cineKey", 0), noclipKey = new ava("noclipKey", 0);
	private static final ava[] keys = { flyKey, upKey, downKey, speedKey, cineKey, noclipKey };
	private static VoxelFlightIntegratedPlayerList playerList;

	@Override
	public void init()
	{
		config = new VoxelFlightConfig();

		for (ava key : keys)
		{
			key.d = config.getIntProperty(key.c);
			ModUtilities.registerKey(key);
		}

		SettingsPanelManager.addSettingsPanel("Flight", VoxelFlightGUI.class);
		ModUtilities.registerPacketOverride(1, Packet1Login.class);
	}

	@Override
	public String getName()
	{
		return "VoxelFlight";
	}

	@Override
	public String getVersion()
	{
		return "1.0";
	}

	public static ModConfig getConfig()
	{
		return config;
	}

	/** The players on the integrated server this mod started */
	static List<jc> getServerPlayers()
	{
		// Empty until launchIntegratedServer runs, then the list of the last server launched.
		return playerList == null ? Collections.<jc>emptyList() : playerList.a_2;
	}

	@Override
	public void onTick(Minecraft mc, float partialTicks, boolean inGame, boolean clock)
	{
		for (ava key : keys)
			key.d = config.getIntProperty(key.c);

		// The second test stops a screen that was already replaced from being wrapped again.
		if (mc.s instanceof axu && !(mc.s instanceof VoxelFlightGuiSelectWorld))
			mc.a(new VoxelFlightGuiSelectWorld((axu)mc.s, this));
	}

	/**
	 * Starts the world on an integrated server whose player list makes flying players, and joins
	 * it over an in-memory connection.
	 */
	public void launchIntegratedServer(String worldName, String folderName, aai settings)
	{
		Minecraft mc = Minecraft.x();
		bjg server = new bjg(folderName, worldName, settings);
		// Assigned before the server gets it, so getServerPlayers follows the new server.
		server.a(playerList = new VoxelFlightIntegratedPlayerList(server));
		mc.server = server;
		cg[] connection = cg.a();
		new bdk(connection[0]);
		server.a(connection[1], mc.k.a);
	}
}
