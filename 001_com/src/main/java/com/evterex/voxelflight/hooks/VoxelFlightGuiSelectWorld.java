/*
 * Takes over world selection. The constructor reads the old screen's parent through PrivateFields.
 * Selecting a world closes the screen and hands the world's name and folder to
 * LiteModVoxelFlight.launchIntegratedServer.
 */
package com.evterex.voxelflight.hooks;

import com.evterex.voxelmenu.reflection.PrivateFields;
import com.evterex.voxelflight.LiteModVoxelFlight;

import unnamed.axr;
import unnamed.axu;

/**
 * Launches the selected world through the mod's integrated server
 */
public class VoxelFlightGuiSelectWorld extends axu
{
	private LiteModVoxelFlight mod;


	public VoxelFlightGuiSelectWorld(axu oldGuiScreen, LiteModVoxelFlight mod)
	{
		super((axr) PrivateFields.guiSelectWorldParent.get(oldGuiScreen));
		
		this.mod = mod;
	}


	/*## VANILLA : e(int) -> selectWorld(int) [MCP/SRG]*/
	@Override
	public void e(int worldIndex)
	{
		/*VANILLA : a(axr) -> displayGuiScreen(axr) [MCP/SRG]*/
		this.g.a((axr)null);
		
		// The worldSelected flag is set before launching, so a repeated selection on this screen
		// does not start a second launch.
		if (!(Boolean)PrivateFields.worldSelected.get(this))
		{
			PrivateFields.worldSelected.set(this, true);

			String worldName = this.a(worldIndex);

			// Null values fall back to "World" plus the index, both here and for the folder below.
			// For example, index 3 gives World3.
			if (worldName == null)
				worldName = "World" + worldIndex;

			String worldFolderName = this.d(worldIndex);

			if (worldFolderName == null)
				worldFolderName = "World" + worldIndex;

			this.mod.launchIntegratedServer(worldName, worldFolderName, null);
		}
	}
}
