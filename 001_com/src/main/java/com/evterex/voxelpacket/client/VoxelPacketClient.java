/*
 * getInstance creates one client lazily and registers it and its ChatManager with the loader, so
 * it has to be called before any login or payload is expected. Incoming payloads are parsed by
 * VoxelPacket.fromBytes, then decoded by data type and delivered as a VoxelMessage. Outgoing data
 * becomes a VoxelPacket through createPacket and is sent through the handler saved at login.
 */
package com.evterex.voxelpacket.client;

import com.evterex.voxelpacket.common.VoxelMessage;
import com.evterex.voxelpacket.common.VoxelPacket;
import com.evterex.voxelpacket.common.interfaces.IVoxelMessagePublisher;
import com.evterex.voxelpacket.common.interfaces.IVoxelMessageSubscriber;
import com.evterex.voxelpacket.common.interfaces.IVoxelPacketEncoder;
import com.evterex.voxelpacket.common.interfaces.IVoxelPacketHandler;
import com.mumfrey.liteloader.PluginChannelListener;
import com.mumfrey.liteloader.core.LiteLoader;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import unnamed.CustomPayload;
import unnamed.bdk;
import unnamed.dz;
import unnamed.ej;

/**
 * The client end of VoxelPacket. Packets arriving on the plugin channel are decoded and their
 * messages go to the subscribers of their short code only. Data is encoded by the first registered
 * encoder that takes it, else by Java serialization.
 */
public class VoxelPacketClient implements IVoxelPacketHandler, IVoxelMessagePublisher, PluginChannelListener
{
	private static VoxelPacketClient instance;

	/**
	 * Insertion order is registration order, which decides which encoder getEncoder(Object) tries
	 * first.
	 */
	private final Map<Integer, IVoxelPacketEncoder> encoders = new LinkedHashMap<Integer, IVoxelPacketEncoder>();
	/**
	 * Maps a short code to its subscribers in subscribe order. A list is created on the first
	 * subscribe and never removed.
	 */
	private final Map<String, List<IVoxelMessageSubscriber>> subscribers = new HashMap<String, List<IVoxelMessageSubscriber>>();
	private final ChatManager chatManager = new ChatManager();

	/* set at the first login; messages sent before are dropped */
	private bdk netHandler;

	public static VoxelPacketClient getInstance()
	{
		if (instance == null)
		{
			instance = new VoxelPacketClient();
			// The loader hands the client the logins and its channel's payloads, the chat manager the chat.
			LiteLoader.getInstance().addListener(instance);
			LiteLoader.getInstance().addListener(instance.chatManager);
		}

		return instance;
	}

	public ChatManager getChatManager()
	{
		return this.chatManager;
	}

	@Override
	public void subscribe(IVoxelMessageSubscriber subscriber, String shortCode)
	{
		List<IVoxelMessageSubscriber> list = this.subscribers.get(shortCode);

		if (list == null)
		{
			this.subscribers.put(shortCode, list = new ArrayList<IVoxelMessageSubscriber>());
		}

		if (!list.contains(subscriber))
		{
			list.add(subscriber);
		}
	}

	@Override
	public void sendMessageEx(String shortCode, Object data)
	{
		try
		{
			if (this.netHandler != null)
			{
				// An encoding failure is printed and nothing is sent.
				this.netHandler.c(new CustomPayload(VoxelPacket.CHANNEL, this.createPacket(shortCode, data).toBytes()));
			}
		}
		catch (IOException ex)
		{
			ex.printStackTrace();
		}
	}

	public VoxelPacket createPacket(String shortCode, Object data) throws IOException
	{
		// getEncoder(Object) calls encode as a probe, so the chosen encoder encodes the same data
		// twice.
		IVoxelPacketEncoder encoder = this.getEncoder(data);

		if (encoder != null)
		{
			return new VoxelPacket(shortCode, encoder.getDataTypeID(), encoder.encode(data));
		}

		// This fallback covers data no encoder takes, null included. writeObject throws
		// NotSerializableException, an IOException, for data that is not Serializable.
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		ObjectOutputStream out = new ObjectOutputStream(bytes);
		out.writeObject(data);
		out.close();
		return new VoxelPacket(shortCode, VoxelPacket.SERIALIZED, bytes.toByteArray());
	}

	@Override
	public void handleVoxelPacket(VoxelPacket packet)
	{
		List<IVoxelMessageSubscriber> list = this.subscribers.get(packet.shortCode);
		Object data;

		// Packets whose short code has no subscribers are not decoded at all.
		if (list == null)
		{
			return;
		}

		try
		{
			// A data type with no encoder is read as a serialized object, and SERIALIZED never has
			// one.
			IVoxelPacketEncoder encoder = this.getEncoder(packet.dataType);
			data = encoder != null ? encoder.decode(ByteBuffer.wrap(packet.data)) : new ObjectInputStream(new ByteArrayInputStream(packet.data)).readObject();
		}
		catch (Exception ex)
		{
			// Data that cannot be decoded drops the message.
			return;
		}

		VoxelMessage message = new VoxelMessage(packet.shortCode, data);

		// Every subscriber gets the same message object. A ClassCastException goes to that
		// subscriber's failure hook and delivery continues, while any other exception ends the
		// loop.
		for (IVoxelMessageSubscriber subscriber : list)
		{
			try
			{
				subscriber.receiveMessage(this, message);
			}
			catch (ClassCastException ex)
			{
				subscriber.receiveMessageClassCastFailure(this, message, ex);
			}
		}
	}

	/**
	 * Refuses the serialization data type and a data type that already has an encoder.
	 */
	@Override
	public boolean registerEncoder(IVoxelPacketEncoder encoder)
	{
		int id = encoder.getDataTypeID();
		// After the containsKey check put always returns null, so the result rests on the first
		// two tests. Example: id 0, or an id already taken, is refused.
		return id != VoxelPacket.SERIALIZED && !this.encoders.containsKey(id) && this.encoders.put(id, encoder) == null;
	}

	@Override
	public IVoxelPacketEncoder getEncoder(int dataTypeID)
	{
		// Returns null for SERIALIZED and for ids never registered.
		return this.encoders.get(dataTypeID);
	}

	/**
	 * An encoder takes the data when its encode returns bytes for it; it refuses other data by
	 * returning null or failing its cast.
	 */
	@Override
	public IVoxelPacketEncoder getEncoder(Object data)
	{
		for (IVoxelPacketEncoder encoder : this.encoders.values())
		{
			try
			{
				// Null data matches no encoder.
				if (data != null && encoder.encode(data) != null)
				{
					return encoder;
				}
			}
			catch (ClassCastException ex)
			{
			}
		}

		return null;
	}

	@Override
	public void onLogin(ej netHandler, dz loginPacket)
	{
		// Only a client handler is the game's connection.
		if (netHandler instanceof bdk)
		{
			this.netHandler = (bdk) netHandler;
		}
	}

	@Override
	public List getChannels()
	{
		return Arrays.asList(VoxelPacket.CHANNEL);
	}

	@Override
	public void onCustomPayload(String channel, int length, byte[] data)
	{
		try
		{
			// Payloads fromBytes cannot parse are ignored, and channel and length are not
			// consulted.
			this.handleVoxelPacket(VoxelPacket.fromBytes(data));
		}
		catch (IOException ex)
		{
		}
	}

	@Override
	public void init()
	{
	}

	@Override
	public String getName()
	{
		return "VoxelPacket";
	}

	@Override
	public String getVersion()
	{
		return "1.0";
	}
}
