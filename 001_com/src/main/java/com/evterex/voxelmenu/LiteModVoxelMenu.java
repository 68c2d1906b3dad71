/*
 * Loader mod whose tick hook, on clock ticks only, hands minecraft.a a new GuiMainMenuVoxelBox
 * when minecraft.s is a TitleScreen, and for an axa passes each server entry's b to the shared
 * CustomServerDataManager. Every tick, clock or not, also goes to one GuiConnectingScreen. init
 * must run before the first tick: it loads the menu settings and creates both the manager and that
 * screen, and getServerDataManager returns null until then.
 */
package com.evterex.voxelmenu;

import com.evterex.voxelmenu.reflection.PrivateFields;
import com.mumfrey.liteloader.Tickable;
import com.mumfrey.liteloader.core.LiteLoader;

import java.io.File;
import java.util.List;

import net.minecraft.client.Minecraft;

import unnamed.TitleScreen;
import unnamed.axa;
import unnamed.bdz;

public class LiteModVoxelMenu implements Tickable
{
	private static CustomServerDataManager serverDataManager;
	private GuiConnectingScreen connectingScreen;

	@Override
	public String getName()
	{
		return "VoxelMenu";
	}

	@Override
	public String getVersion()
	{
		return "1.0";
	}

	@Override
	public void init()
	{
		GuiMainMenuVoxelBox.loadSettings(new File(LiteLoader.getInstance().getModsFolder(), "VoxelMods" + File.separator + "voxelmenu.properties"));
		serverDataManager = new CustomServerDataManager();
		this.connectingScreen = new GuiConnectingScreen();
	}

	public static CustomServerDataManager getServerDataManager()
	{
		return serverDataManager;
	}

	@Override
	public void onTick(Minecraft minecraft, float partialTicks, boolean inGame, boolean clock)
	{
		if (clock && minecraft.s instanceof TitleScreen)
		{
			minecraft.a(new GuiMainMenuVoxelBox());
		}

		// the servers the multiplayer list shows get their data fetched before a connect
		if (clock && minecraft.s instanceof axa)
		{
			// The list is read by reflection on every clock tick, so request is called again for
			// every listed server each time.
			for (Object server : (List)PrivateFields.internetServerList.get(minecraft.s))
			{
				serverDataManager.request(((bdz)server).b);
			}
		}

		this.connectingScreen.onTick(minecraft, partialTicks, inGame, clock);
	}
}
