/*
 * subscribe keeps subscribers in order without duplicates. onChat parses each line once and gives
 * every subscriber the raw message, the parsed text and the sender, and any one of them can cancel
 * the line. The sender is null, with its name still given, when no loaded player matches.
 * getPlayer is public and scans mc.e.C() in order.
 */
package com.evterex.voxelpacket.client;

import com.evterex.voxelpacket.common.interfaces.IChatSubscriber;
import com.mumfrey.liteloader.ChatFilter;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.minecraft.client.Minecraft;

import unnamed.cw;
import unnamed.lf;
import unnamed.sq;

/**
 * Hears incoming chat through the loader's chat filter. A line "<name> text" gives subscribers the
 * text, the name and the loaded player of that name; other lines come with no sender.
 */
public class ChatManager implements ChatFilter
{
	/**
	 * Example: "<abc> hi there" gives the name abc and the text "hi there"; a name cannot contain
	 * '>'.
	 */
	private static final Pattern CHAT_LINE = Pattern.compile("<([^>]+)> (.*)");
	private final List<IChatSubscriber> subscribers = new ArrayList<IChatSubscriber>();

	public void subscribe(IChatSubscriber subscriber)
	{
		if (!this.subscribers.contains(subscriber))
		{
			this.subscribers.add(subscriber);
		}
	}

	/**
	 * Control codes are stripped first. Returns false, so the client does not show the line, when a
	 * subscriber cancels it.
	 */
	@Override
	public boolean onChat(cw chatPacket, String message)
	{
		Matcher line = CHAT_LINE.matcher(lf.a(message));
		String senderName = line.matches() ? line.group(1) : null;
		String chat = senderName != null ? line.group(2) : lf.a(message);
		sq sender = senderName != null ? this.getPlayer(senderName) : null;
		boolean cancel = false;

		// Every subscriber is called even after one cancels, since |= does not short-circuit.
		for (IChatSubscriber subscriber : this.subscribers)
		{
			cancel |= subscriber.receiveChatMessage(message, chat, sender, senderName);
		}

		return !cancel;
	}

	/**
	 * The loaded player whose name without control codes is name, or null.
	 */
	public sq getPlayer(String name)
	{
		Minecraft mc = Minecraft.x();

		// When mc.e is null the loop runs over an empty list and null is returned.
		for (Object entity : mc.e != null ? mc.e.C() : new ArrayList())
		{
			if (entity instanceof sq && lf.a(((sq) entity).bS).equals(name))
			{
				return (sq) entity;
			}
		}

		return null;
	}

	@Override
	public void init()
	{
	}

	@Override
	public String getName()
	{
		return "VoxelPacket chat";
	}

	@Override
	public String getVersion()
	{
		return "1.0";
	}
}
