/*
 * Lays out a left column of buttons, starting a quarter of i down, over a panorama that is
 * resized, ticked and drawn through one shared renderer. A press opens the chosen screen, with Mod
 * Settings opening the first registered panel if there is one. Two flags, read by static getters,
 * live in a Properties file that loadSettings reads and each setter rewrites in full.
 */
package com.evterex.voxelmenu;

import com.evterex.common.gui.GuiVoxelBoxSettingsPanel;
import com.evterex.common.gui.SettingsPanelManager;
import com.evterex.voxelmenu.modinfo.GuiModInfo;
import com.evterex.voxelmenu.options.GuiTexturePacks;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Properties;

import net.minecraft.client.Minecraft;

import unnamed.TitleScreen;
import unnamed.awg;
import unnamed.axa;
import unnamed.axr;
import unnamed.axu;
import unnamed.bjw;

/**
 * The mod's main menu: a column of buttons over the panorama. It also keeps the two texture pack
 * settings, in a properties file that outlives the game.
 */
public class GuiMainMenuVoxelBox extends axr
{
	/**
	 * Ids given to the buttons and matched in a(awg).
	 */
	static final int SINGLEPLAYER = 1, MULTIPLAYER = 2, MODINFO = 3, TEXTUREPACKS = 4, OPTIONS = 5, QUIT = 6, MODSETTINGS = 7, UPDATE = 8;
	private static final String SHOW_TEXTURE_PACKS_BUTTON = "showTexturePacksButton", USE_CUSTOM_TEXTURE_PACK_SCREEN = "useCustomTexturePackScreen";

	private static final IPanoramaRenderer panoramaRenderer = new PanoramaRenderer();
	private static final Properties settings = new Properties();
	/**
	 * Set by loadSettings, which must run before either setter writes.
	 */
	private static File settingsFile;

	static void loadSettings(File file)
	{
		settingsFile = file;
		// Cleared first, so a reload drops keys missing from the new file.
		settings.clear();
		try (InputStream in = new FileInputStream(file))
		{
			settings.load(in);
		}
		catch (Exception ex)
		{
			// no file yet: both settings are on
		}
	}

	private static void setSetting(String key, boolean value)
	{
		settings.setProperty(key, String.valueOf(value));
		settingsFile.getParentFile().mkdirs();
		try (OutputStream out = new FileOutputStream(settingsFile))
		{
			settings.store(out, "VoxelMenu");
		}
		catch (Exception ex)
		{
			ex.printStackTrace();
		}
	}

	public static IPanoramaRenderer getPanoramaRenderer()
	{
		return panoramaRenderer;
	}

	public static boolean showTexturePacksButton()
	{
		// Only the exact text false turns a flag off; a missing key, FALSE or anything else reads
		// as on.
		return !"false".equals(settings.getProperty(SHOW_TEXTURE_PACKS_BUTTON));
	}

	public static boolean useCustomTexturePackScreen()
	{
		return !"false".equals(settings.getProperty(USE_CUSTOM_TEXTURE_PACK_SCREEN));
	}

	public static void setShowTexturePacksButton(boolean show)
	{
		setSetting(SHOW_TEXTURE_PACKS_BUTTON, show);
	}

	public static void setUseCustomTexturePackScreen(boolean use)
	{
		setSetting(USE_CUSTOM_TEXTURE_PACK_SCREEN, use);
	}

	@Override
	public void a(Minecraft minecraft, int width, int height)
	{
		super.a(minecraft, width, height);
		panoramaRenderer.setPanoramaResolution(minecraft, width, height);
	}

	@Override
	public void A_()
	{
		panoramaRenderer.initPanoramaRenderer();
		// Example: an i of 240 puts the first button at 80; with all seven buttons they run from
		// 80 to 176 and Update sits at 200, or at 184 when Texture Packs is hidden.
		int y = this.i / 4 + 20;
		y = this.addButton(SINGLEPLAYER, "Singleplayer", y);
		y = this.addButton(MULTIPLAYER, "Multiplayer", y);
		y = this.addButton(MODINFO, "Mod Info", y);
		if (showTexturePacksButton())
		{
			y = this.addButton(TEXTUREPACKS, "Texture Packs", y);
		}
		y = this.addButton(MODSETTINGS, "Mod Settings", y);
		y = this.addButton(OPTIONS, "Options...", y);
		y = this.addButton(QUIT, "Quit Game", y);
		this.k.add(new GuiButtonMainMenuUpdate(UPDATE, 20, y + 8, "Update available"));
	}

	private int addButton(int id, String text, int y)
	{
		this.k.add(new GuiButtonMainMenu(id, 20, y, text, true));
		// Returns the next slot 16 down, so a skipped button leaves no gap.
		return y + 16;
	}

	@Override
	public void c()
	{
		panoramaRenderer.updatePanorama();
	}

	@Override
	public void a(int mouseX, int mouseY, float partialTicks)
	{
		panoramaRenderer.renderPanorama(mouseX, mouseY, partialTicks);
		// Darkens a strip 160 wide after the panorama and before super.
		a(0, 0, 160, this.i, 0x80000000);
		super.a(mouseX, mouseY, partialTicks);
	}

	@Override
	protected void a(char keyChar, int keyCode)
	{
		// Esc does not leave the main menu.
	}

	@Override
	protected void a(awg button)
	{
		if (button.f == SINGLEPLAYER)
		{
			this.g.a(new axu(this));
		}
		else if (button.f == MULTIPLAYER)
		{
			this.g.a(new axa(this));
		}
		else if (button.f == MODINFO)
		{
			this.g.a(new GuiModInfo(this));
		}
		else if (button.f == TEXTUREPACKS)
		{
			// The flag picks the mod's texture pack screen or bjw.
			this.g.a(useCustomTexturePackScreen() ? new GuiTexturePacks(this) : new bjw(this));
		}
		else if (button.f == MODSETTINGS)
		{
			GuiVoxelBoxSettingsPanel panel = SettingsPanelManager.getFirstPanel();
			// Null when no panel was registered; the press then does nothing.
			if (panel != null)
			{
				this.g.a(panel);
			}
		}
		else if (button.f == OPTIONS)
		{
			this.g.a(new TitleScreen.Plain(this, "Options"));
		}
		else if (button.f == QUIT)
		{
			this.g.quit = true;
		}
	}
}
