// Host stand-in: the mod loader's resource pack of a mod.
package com.mumfrey.liteloader.resources;

import unnamed.bra;
import unnamed.bsg;

public class ModResourcePack implements bra
{
	private final String n;

	public ModResourcePack(String n)
	{
		this.n = n;
	}

	public bsg a(Object c, String s)
	{
		return null;
	}

	public String b()
	{
		return n;
	}
}
