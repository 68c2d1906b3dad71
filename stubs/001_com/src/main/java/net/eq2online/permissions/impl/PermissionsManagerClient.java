// Host stand-in: the permissions client (records mods and permissions, one "PERM" channel).
package net.eq2online.permissions.impl;

import java.util.*;
import net.eq2online.permissions.PermissionsManagerBootstrap;
import net.minecraft.client.Minecraft;
import unnamed.dz;
import unnamed.ej;

public class PermissionsManagerClient
{
	private static final PermissionsManagerClient INSTANCE = new PermissionsManagerClient();
	private static PermissionsManagerBootstrap bootstrap;
	public final Map<String, Float> mods = new HashMap<String, Float>();
	public final List<String> permissions = new ArrayList<String>();
	public byte[] lastReply;

	public static PermissionsManagerClient getInstance()
	{
		return INSTANCE;
	}

	public static boolean registerBootStrap(PermissionsManagerBootstrap b)
	{
		if (bootstrap == null)
			bootstrap = b;
		return bootstrap == b;
	}

	public void registerClientMod(String mod, float version)
	{
		mods.put(mod, version);
	}

	public void registerModPermission(String mod, String permission)
	{
		permissions.add(mod + "." + permission);
	}

	public void onTick(Minecraft mc, float partialTicks, boolean inGame) {}

	public void onLogin(ej netHandler, dz loginPacket) {}

	public List getChannels()
	{
		return new ArrayList<String>(Arrays.asList("PERM"));
	}

	public void onCustomPayload(String channel, int length, byte[] data)
	{
		lastReply = data;
	}
}
