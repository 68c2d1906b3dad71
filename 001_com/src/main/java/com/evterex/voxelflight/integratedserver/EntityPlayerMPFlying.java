package com.evterex.voxelflight.integratedserver;

import net.minecraft.server.MinecraftServer;

import unnamed.aab;
import unnamed.jc;
import unnamed.jd;
import unnamed.mg;

/**
 * This is a server-side player class
 */
public class EntityPlayerMPFlying extends jc
{
	private boolean noFall;


	public EntityPlayerMPFlying(MinecraftServer par1Server, aab par2World, String par3Str, jd par4Interactionmgr)
	{
		super(par1Server, par2World, par3Str, par4Interactionmgr);
	}


	@Override
	protected void a(float par1)
	{
		// suppressed while flying and until the player has landed again
		if (!ce.b && !this.noFall)
			super.a(par1);
	}


	/*## VANILLA : c() -> onLivingUpdate() [MCP/SRG]*/
	@Override
	public void c()
	{
		// The base update runs first, so the checks below see this tick's values.
		super.c();

		if (ce.b)
			this.noFall = true;
		else if (this.noFall && !F)
		{
			// This call passes through the override above and is suppressed, because noFall is
			// still set. Only F changes. The sequence is: a tick with ce.b sets noFall, the first
			// later tick with F false forces F, and the next tick clears noFall.
			this.a(0F);
			this.F = true;
		}
		else
			this.noFall = false;
	}


	/*## VANILLA : a(mg,int) -> attackEntityFrom(mg,int) [MCP/SRG]*/
	@Override
	public boolean a(mg damageSource, int damage)
	{
		// While Z is set, damage from mg.d is refused. All other sources still apply.
		if (Z && damageSource == mg.d)
			return false;

		return super.a(damageSource, damage);
	}


	/*## VANILLA : i(double,double,double) -> pushOutOfBlocks(double,double,double) [MCP/SRG]*/
	@Override
	protected boolean i(double par1, double par3, double par5)
	{
		// While Z is set, this override returns false without calling the base method.
		if(Z)
			return false;

		return super.i(par1, par3, par5);
	}

}
