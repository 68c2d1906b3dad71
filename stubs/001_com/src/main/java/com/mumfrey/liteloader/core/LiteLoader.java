// Host stand-in: the mod loader core (creates the mods named at start, dispatches ticks and logins).
package com.mumfrey.liteloader.core;

import com.mumfrey.liteloader.*;
import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import net.minecraft.client.Minecraft;
import unnamed.CustomPayload;
import unnamed.bdk;
import unnamed.cw;
import unnamed.dz;
import unnamed.ej;

public class LiteLoader
{
	private static final LiteLoader INSTANCE = new LiteLoader();
	public final List<LiteMod> mods = new CopyOnWriteArrayList<LiteMod>();

	public static LiteLoader getInstance()
	{
		return INSTANCE;
	}

	public File getModsFolder()
	{
		return new File(Minecraft.b(), "mods");
	}

	/* names: mod class names, each may be a comma-separated list */
	public void load(Minecraft mc, String... names) throws Exception
	{
		// Mods are created here from the class names passed in, and an unknown name is only
		// printed. LiteLoader itself finds mods by scanning the mods folder and the classpath for
		// LiteMod classes.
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

	public void onTick(Minecraft mc, float partialTicks, boolean inGame, boolean clock)
	{
		for (LiteMod m : mods)
			if (m instanceof Tickable)
				((Tickable) m).onTick(mc, partialTicks, inGame, clock);
	}

	public void onConnectToServer(ej netHandler, dz loginPacket)
	{
		for (LiteMod m : mods)
			if (m instanceof LoginListener)
				((LoginListener) m).onLogin(netHandler, loginPacket);
		/* offers the plugin channels to the server */
		String channels = "";
		for (LiteMod m : mods)
			if (m instanceof PluginChannelListener)
				for (Object c : ((PluginChannelListener) m).getChannels())
					channels += c + "\0";
		if (netHandler instanceof bdk && !channels.isEmpty())
			((bdk) netHandler).c(new CustomPayload("REGISTER", channels.getBytes()));
	}

	/* adds a listener (of the listener interfaces above) that is not a mod of its own */
	public void addListener(LiteMod listener)
	{
		mods.add(listener);
	}

	public void onCustomPayload(String channel, int length, byte[] data)
	{
		for (LiteMod m : mods)
			if (m instanceof PluginChannelListener && ((PluginChannelListener) m).getChannels().contains(channel))
				((PluginChannelListener) m).onCustomPayload(channel, length, data);
	}

	/* false: a filter cancelled the line */
	public boolean onChat(cw chatPacket)
	{
		for (LiteMod m : mods)
			if (m instanceof ChatFilter && !((ChatFilter) m).onChat(chatPacket, chatPacket.a))
				return false;
		return true;
	}
}
