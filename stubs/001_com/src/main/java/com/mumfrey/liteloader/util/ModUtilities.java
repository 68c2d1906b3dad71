// Host stand-in: the mod loader's utilities (field names, key bindings, packet overrides).
package com.mumfrey.liteloader.util;

import java.util.HashMap;
import java.util.Map;
import unnamed.ava;

public class ModUtilities
{
	public static final Map<Integer, Class> packetOverrides = new HashMap<Integer, Class>();

	public static String getObfuscatedFieldName(String mcpName, String obfName, String srgName)
	{
		return obfName;
	}

	public static void registerKey(ava binding)
	{
		ava.all.add(binding);
	}

	public static void registerPacketOverride(int id, Class packetClass)
	{
		packetOverrides.put(id, packetClass);
	}
}
