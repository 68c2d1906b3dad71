package com.evterex.voxelpacket.client.interfaces;

import net.minecraft.client.Minecraft;

/**
 * Use this interface allow an external class to call its onTick method while Minecraft is ticking
 *
 */
public interface ITickableObject {

	/**
	 * Called while Minecraft is ticking or rendering frame
	 * @param minecraft reference to minecraft client instance
	 * @param partialTicks partial ticks
	 * @return True to destroy, false to keep
	 */
	boolean onTick(Minecraft minecraft, float partialTicks);
}
