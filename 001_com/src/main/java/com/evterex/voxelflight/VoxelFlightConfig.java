/*
 * Defines the flight defaults once as key, value pairs and uses them twice: the static block fills
 * the shared defaults table, and createConfig copies them into a new file.
 */
package com.evterex.voxelflight;

import com.evterex.common.gui.ModConfig;

/**
 * Flight settings. Speeds are blocks per tick, the modifiers multiply them, keys are LWJGL key
 * codes.
 */
public class VoxelFlightConfig extends ModConfig
{
	private static final String[] DEFAULTS = {
		"flySpeed", "0.5", "flySpeedVert", "0.4", "runSpeedMod", "1.5", "flySpeedMod", "2.0", "flySpeedBoost", "1.5", "jumpSpeedMod", "1.3",
		"flyKey", "33", "upKey", "19", "downKey", "46", "speedKey", "29", "cineKey", "45", "noclipKey", "49",
		"useJump", "true", "useSneak", "true", "speedToggle", "false", "sprintMode", "true"
	};

	/**
	 * Runs at class initialisation, before any constructor, so the defaults exist when ModConfig's
	 * constructor reads or writes.
	 */
	static
	{
		for (int i = 0; i < DEFAULTS.length; i += 2)
			defaults.setProperty(DEFAULTS[i], DEFAULTS[i + 1]);
	}

	public VoxelFlightConfig()
	{
		super("VoxelFlight", "voxelflight.properties");
	}

	@Override
	protected void createConfig()
	{
		for (int i = 0; i < DEFAULTS.length; i += 2)
			this.config.setProperty(DEFAULTS[i], DEFAULTS[i + 1]);

		this.save();
	}

	@Override
	public String getOptionDisplayString(String binding)
	{
		// Any key that does not read true shows OFF.
		return this.getBoolProperty(binding) ? "ON" : "OFF";
	}
}
