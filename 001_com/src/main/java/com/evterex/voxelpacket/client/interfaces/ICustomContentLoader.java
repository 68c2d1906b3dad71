package com.evterex.voxelpacket.client.interfaces;

import net.minecraft.client.Minecraft;

/**
 * As an ITickableObject, a loader also receives onTick calls and is destroyed once onTick returns
 * true.
 */
public interface ICustomContentLoader extends ITickableObject {
	/**
	 * This method is called when all content mods are loaded, and the game is about to load new content.
	 * This is where you register all of your content.
	 * @param classLoader class loader
	 * @param minecraft minecraft instance
	 * @param contentHelper Useful methods for registering content.
	 */
	public void load(ClassLoader classLoader, Minecraft minecraft, ICustomContentHelper contentHelper);
}
