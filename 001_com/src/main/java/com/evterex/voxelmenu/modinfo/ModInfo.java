/*
 * Reads one mod's Name, Author, Version and Description keys from Properties text. The text comes
 * either from an open stream or from a file looked up by name in the ModsInfo folder. The values
 * are served through ModInterface with fallback values.
 */
package com.evterex.voxelmenu.modinfo;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

import net.minecraft.client.Minecraft;

public class ModInfo implements ModInterface {

	private InputStream modinput;
	private File modfile;
	private String configPath = Minecraft.b().getCanonicalPath() + File.separator + "mods" + File.separator
			+ "VoxelModPack" + File.separator + "ModsInfo" + File.separator;
	private Properties config = new Properties();

	public ModInfo(InputStream modinput) throws IOException {
		this.modinput = modinput;
		// This constructor reads the stream but leaves closing it to the caller.
		this.config.load(this.modinput);
	}

	public ModInfo(File modfile) throws IOException {
		this.modfile = modfile;
		// Only the file's name is used, resolved against configPath.
		try (FileInputStream modStream = new FileInputStream(configPath + this.modfile.getName())) {
			this.config.load(modStream);
		}
	}

	@Override
	public String getModName() {
		if (config.getProperty("Name") != null)
			return config.getProperty("Name");
		else
			return "";
	}

	@Override
	public String getAuthor() {
		if (config.getProperty("Author") != null)
			return config.getProperty("Author");
		else
			return "";
	}

	@Override
	public String getVersion() {
		// A missing Version shows as 0.0; the other getters return an empty string for a missing
		// key.
		if (config.getProperty("Version") != null)
			return config.getProperty("Version");
		else
			return "0.0";
	}

	@Override
	public String getDescription() {
		if (config.getProperty("Description") != null)
			return config.getProperty("Description");
		else
			return "";
	}
}
