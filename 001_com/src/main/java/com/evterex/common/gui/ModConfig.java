/*
 * Loads a mod's settings file in the constructor, or has the subclass write one when it is
 * missing, and keeps the values in a Properties table that falls back to the shared static
 * defaults. Typed getters parse the strings on every call; setProperty and toggleOption write the
 * whole file at once through save.
 */
package com.evterex.common.gui;

import com.mumfrey.liteloader.core.LiteLoader;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.Reader;
import java.io.Writer;
import java.util.Properties;

/**
 * A mod's settings, kept in <mods>/VoxelMods/<fileName>. A key missing from the file reads its
 * value from the static defaults, which every mod's config class fills in its static block.
 */
public abstract class ModConfig
{
	/**
	 * Shared by every subclass, so all mods' default keys live in one table.
	 */
	protected static final Properties defaults = new Properties();

	protected final Properties config = new Properties(defaults);
	protected final String modName;
	protected final File propertiesFile;

	public ModConfig(String modName, String fileName)
	{
		this.modName = modName;
		this.propertiesFile = new File(new File(LiteLoader.getInstance().getModsFolder(), "VoxelMods"), fileName);

		if (!this.propertiesFile.exists())
		{
			// Runs inside this constructor, before the subclass constructor body, so createConfig
			// can rely only on static state and the fields set above.
			this.createConfig();
			return;
		}

		try
		{
			Reader reader = new FileReader(this.propertiesFile);
			this.config.load(reader);
			reader.close();
		}
		catch (Exception e)
		{
			// On a failed read, keys that were not loaded read their defaults.
			this.displayErrorMessage(e.toString());
		}
	}

	/** Writes a new file with the mod's default values */
	protected abstract void createConfig();

	public abstract String getOptionDisplayString(String binding);

	protected void displayErrorMessage(String message)
	{
		System.err.println("[" + this.modName + "]: " + message);
	}

	public void save()
	{
		try
		{
			this.propertiesFile.getParentFile().mkdirs();
			Writer writer = new FileWriter(this.propertiesFile);
			this.config.store(writer, null);
			writer.close();
		}
		catch (Exception e)
		{
			this.displayErrorMessage(e.toString());
		}
	}

	public String getStringProperty(String key)
	{
		return this.config.getProperty(key, "");
	}

	public boolean getBoolProperty(String key)
	{
		// A missing key with no default reads as empty, hence false; only true, in any letter
		// case, gives true.
		return Boolean.parseBoolean(this.getStringProperty(key).trim());
	}

	public int getIntProperty(String key)
	{
		return (int)this.getNumber(key);
	}

	public float getFloatProperty(String key)
	{
		return (float)this.getNumber(key);
	}

	public float getClampedFloatProperty(String key, float min, float max)
	{
		return Math.min(max, Math.max(min, this.getFloatProperty(key)));
	}

	/** A value that is not a number reads as the default, and as 0 without one */
	private double getNumber(String key)
	{
		// config.getProperty already falls back to defaults; the second entry is reached when the
		// stored value is not a number, and a null value fails in trim and is skipped. Example: a
		// stored abc with default 0.5 reads 0.5.
		for (String value : new String[] { this.config.getProperty(key), defaults.getProperty(key) })
		{
			try
			{
				return Double.parseDouble(value.trim());
			}
			catch (Exception e) {}
		}

		return 0;
	}

	/** Sets a key and saves the file at once */
	public void setProperty(String key, Object value)
	{
		this.config.setProperty(key, String.valueOf(value));
		this.save();
	}

	public void toggleOption(String key)
	{
		this.setProperty(key, !this.getBoolProperty(key));
	}
}
