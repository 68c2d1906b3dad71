/*
 * Replaces the login packet's handling. When the handler is a bdk, it installs a
 * PlayerControllerMPFlying, then builds a new world and writes it into the handler by reflection
 * before running the remaining setup steps. If that reflective write fails, the superclass
 * handling runs and the remaining steps are skipped. Other handler types go straight to the
 * superclass. On each path, LiteLoader is notified of the connection afterwards.
 */
package com.evterex.voxelflight.hooks;

import com.mumfrey.liteloader.core.LiteLoader;
import com.mumfrey.liteloader.util.ModUtilities;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import net.minecraft.client.Minecraft;

import unnamed.aai;
import unnamed.aaj;
import unnamed.aal;
import unnamed.bdk;
import unnamed.bds;
import unnamed.bdx;
import unnamed.cz;
import unnamed.dz;
import unnamed.ej;
import unnamed.kf;

public class Packet1Login extends dz
{

	public Packet1Login()
	{
		super();
	}

	public Packet1Login(int par1, aal par2WorldType, aaj par3EnumGameType, boolean par4, int par5, int par6, int par7, int par8)
	{
		super(par1, par2WorldType, par3EnumGameType, par4, par5, par6, par7, par8);
	}

	@Override 
	public void a(ej netHandler)
	{
		if (netHandler instanceof bdk)
		{
			bdk clientHandler = (bdk)netHandler;
			Minecraft mc = Minecraft.x();

			// install the flying player controller
			mc.b_2 = new PlayerControllerMPFlying(mc, clientHandler);

			mc.F.a(kf.i, 1);

			bds theWorld = new bds(clientHandler, new aai(0L, this.d, false, this.c, this.b), this.e, this.f, mc.J, mc.al());
			theWorld.I = true;
			boolean setWorld = false;
			try
			{
				// Resolves the world field's name from three candidates through ModUtilities, then
				// sets that field on this handler instance.
				String fieldName = ModUtilities.getObfuscatedFieldName("worldClient", "i", "field_72564_i");
				Field worldClientField = bdk.class.getDeclaredField(fieldName);
				worldClientField.setAccessible(true);
				worldClientField.set(clientHandler, theWorld);
				setWorld = true;
			}
			catch (Exception x)
			{
				// On any failure this falls back to the superclass's login handling. setWorld
				// stays false, so the block below, including the ModLoader call, does not run.
				super.a(netHandler);
			}


			if (setWorld)
			{
				mc.a(theWorld);
				mc.g.ar = this.e;

				mc.a(new bdx(clientHandler));

				mc.g.k = this.a;
				clientHandler.d = this.h;

				mc.b_2.a(this.d);

				clientHandler.c(new cz(
						mc.z.an,
						mc.z.e,
						mc.z.n,
						mc.z.o,
						mc.z.Y,
						mc.z.z
						));

				// This is reached only when the world was installed here. The fallback path relies
				// on super.a instead.
				InvokeModLoaderLogin(netHandler);
			}
		}
		else
			super.a(netHandler);

		LiteLoader.getInstance().onConnectToServer(netHandler, this);
	}

	/**
	 * Looks up a ModLoader class by name and invokes its static clientConnect(bdk, dz) with this
	 * packet. Any lookup or invocation exception is swallowed, so login continues without it.
	 */
	private void InvokeModLoaderLogin(ej netHandler)
	{
		try
		{
			Class modLoaderClass = Class.forName("ModLoader");
			Method clientConnect = modLoaderClass.getDeclaredMethod("clientConnect", bdk.class, dz.class);
			clientConnect.invoke(null, netHandler, this);
		}
		catch (Exception ex) {}
	}

}
