package com.evterex.voxelflight;

import net.minecraft.client.Minecraft;

import unnamed.aab;
import unnamed.awf;
import unnamed.bdk;
import unnamed.bdv;

public class EntityClientPlayerFlying extends bdv
{
	public EntityClientPlayerFlying(Minecraft mc, aab world, awf session, bdk netHandler)
	{
		super(mc, world, session, netHandler);
	}
}
