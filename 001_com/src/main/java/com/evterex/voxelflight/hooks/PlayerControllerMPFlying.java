/*
 * Supplies a player controller whose a(aab) builds the client player from the replaceable
 * playerClass. It calls that class's four-argument constructor by reflection, passing the stored
 * Minecraft instance, the world, mc.k and the stored handler. If that fails, it prints the stack
 * trace and builds an EntityClientPlayerFlying directly from the same arguments.
 */
package com.evterex.voxelflight.hooks;

import com.evterex.voxelflight.EntityClientPlayerFlying;

import java.lang.reflect.Constructor;

import net.minecraft.client.Minecraft;

import unnamed.aab;
import unnamed.awf;
import unnamed.bdk;
import unnamed.bdr;
import unnamed.bdv;

public class PlayerControllerMPFlying extends bdr
{

	/** The Minecraft instance. */
	private final Minecraft mc;
	private final bdk netClientHandler;

	public PlayerControllerMPFlying(Minecraft par1Minecraft, bdk par2NetClientHandler)
	{
		super(par1Minecraft, par2NetClientHandler);
		mc = par1Minecraft;
		netClientHandler = par2NetClientHandler;
	}


	/**
	 * The client player class that gets instantiated for new players
	 */
	public static Class playerClass = EntityClientPlayerFlying.class;


	/*## VANILLA : a(aab) -> createPlayer(aab) [MCP/SRG]*/
	@Override
	public bdv a(aab par1World)
	{
		try
		{
			// playerClass needs a public (Minecraft, aab, awf, bdk) constructor, and the result
			// must cast to bdv. Otherwise the exception lands in the catch and the fallback below
			// is used.
			final Constructor ctor = playerClass.getConstructor(Minecraft.class, aab.class, awf.class, bdk.class);
			return (bdv)ctor.newInstance(mc, par1World, mc.k, netClientHandler);
		}
		catch (Exception x)
		{
			x.printStackTrace();
		}

		return new EntityClientPlayerFlying(this.mc, par1World, this.mc.k, this.netClientHandler);
	}

}
