package com.evterex.voxelflight;

import com.evterex.common.gui.ModConfig;
import com.evterex.common.gui.SettingsPanelManager;
import com.mumfrey.liteloader.Tickable;
import com.mumfrey.liteloader.util.ModUtilities;

import net.minecraft.client.Minecraft;

import unnamed.ava;

public class LiteModVoxelFlight implements Tickable
{
	private static VoxelFlightConfig config;

	// Named by their config keys; onTick keeps their codes equal to the settings.
	public static final ava flyKey = new ava("flyKey", 0), upKey = new ava("upKey", 0), downKey = new ava("downKey", 0);
	public static final ava speedKey = new ava("speedKey", 0), cineKey = new ava("cineKey", 0), noclipKey = new ava("noclipKey", 0);
	private static final ava[] keys = { flyKey, upKey, downKey, speedKey, cineKey, noclipKey };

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

	@Override
	public void onTick(Minecraft mc, float partialTicks, boolean inGame, boolean clock)
	{
		for (ava key : keys)
			key.d = config.getIntProperty(key.c);
	}
}
