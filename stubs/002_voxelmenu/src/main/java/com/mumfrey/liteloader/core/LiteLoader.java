// Host stand-in: the mod loader.
package com.mumfrey.liteloader.core;

import com.mumfrey.liteloader.InitCompleteListener;
import com.mumfrey.liteloader.LiteMod;
import com.mumfrey.liteloader.Tickable;
import java.io.File;
import java.util.ArrayList;
import java.util.List;
import unnamed.bao;

public class LiteLoader
{
	private static final LiteLoader I = new LiteLoader();
	private final List<LiteMod> mods = new ArrayList<LiteMod>();

	public static LiteLoader getInstance()
	{
		return I;
	}

	public static File getGameDirectory()
	{
		return bao.dir;
	}

	public File getModsFolder()
	{
		return new File(bao.dir, "mods");
	}

	public List<LiteMod> getMods()
	{
		return mods;
	}

	public void load(bao mc, String... names) throws Exception /* host: create the mods, init, onInitCompleted */
	{
		for (String a : names)
			for (String n : a.split(","))
				if (!n.trim().isEmpty())
					try
					{
						mods.add((LiteMod) Class.forName(n.trim()).newInstance());
					}
					catch (ClassNotFoundException x)
					{
						System.err.println("Mod not found: " + n);
					}
		for (LiteMod m : mods)
			m.init();
		for (LiteMod m : mods)
			if (m instanceof InitCompleteListener)
				((InitCompleteListener) m).onInitCompleted(mc, this);
	}

	public void tick(bao mc, float p, boolean clock) /* host: each mod's onTick */
	{
		for (LiteMod m : mods)
			if (m instanceof Tickable)
				((Tickable) m).onTick(mc, p, mc.f != null, clock);
	}
}
