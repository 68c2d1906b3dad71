/*
 * JUnit tests for the player mod, run against a started client with an integrated server. server()
 * starts that world once; packets handed to its b behave as if they came from the server. Tests
 * cover packet encoding and subscriptions, settings and ranks loading, the F9 panel, chat bubbles,
 * the server's plugin messages, scale broadcasts, rendering, and permissions. sent is the shared
 * list of payloads sent to the server, so tests compare its size before and after.
 */
package unnamed;

import static com.evterex.voxelplayer.LiteModVoxelPlayer.*;
import static java.util.Arrays.asList;
import static org.junit.jupiter.api.Assertions.*;

import com.evterex.common.gui.VoxelProperty;
import com.evterex.voxelflight.LiteModVoxelFlight;
import com.evterex.voxelpacket.client.VoxelPacketClient;
import com.evterex.voxelpacket.common.*;
import com.evterex.voxelpacket.common.interfaces.*;
import com.evterex.voxelplayer.*;
import com.minelittlepony.renderplayerdecorator.LiteModRenderPlayerDecorator;
import com.mumfrey.liteloader.core.LiteLoader;
import java.io.*;
import java.nio.*;
import java.nio.file.Files;
import java.util.*;
import net.eq2online.permissions.impl.PermissionsManagerClient;
import net.minecraft.client.Minecraft;
import org.junit.jupiter.api.*;
import org.lwjgl.BufferUtils;
import org.lwjgl.opengl.GL11;

class VoxelPlayerTest
{
	static final Minecraft mc = Minecraft.start("com.evterex.voxelflight.LiteModVoxelFlight,com.evterex.voxelmenu.LiteModVoxelMenu,com.evterex.voxelplayer.LiteModVoxelPlayer");
	static final List<CustomPayload> sent = CustomPayload.toServer;

	static jh server()
	{
		// The integrated server is launched once through the first loaded mod. Any screen is
		// closed, and the first server player's a is returned.
		if (mc.server == null)
			((LiteModVoxelFlight) LiteLoader.getInstance().mods.get(0)).launchIntegratedServer("W", "W", null);
		mc.a((axr) null);
		return ((jc) mc.server.l.a_2.get(0)).a;
	}

	@AfterAll
	static void leave()
	{
		mc.server = null;
	}

	static void tick(int n)
	{
		while (n-- > 0)
			LiteLoader.getInstance().onTick(mc, 1, true, true);
	}

	static void send(String code, Object data) throws IOException
	{
		// The data is encoded through the client's packet format and wrapped on
		// VoxelPacket.CHANNEL.
		server().b(new CustomPayload(VoxelPacket.CHANNEL, VoxelPacketClient.getInstance().createPacket(code, data).toBytes()));
	}

	static VoxelPlayerPayload payload(String name, String chat, int colour)
	{
		VoxelPlayerPayload p = new VoxelPlayerPayload();
		p.playerName = name;
		p.chat = chat;
		p.colour = colour;
		return p;
	}

	static VoxelPlayerEntityOtherPlayerMP spawn(int id, String name)
	{
		// Positions are in 1/32 block units, so the new player appears 2 blocks along x from the
		// viewer.
		server().b(new SpawnPlayer(id, name, (int) (mc.g.u * 32) + 64, (int) (mc.g.v * 32), (int) (mc.g.w * 32)));
		return (VoxelPlayerEntityOtherPlayerMP) VoxelPacketClient.getInstance().getChatManager().getPlayer(lf.a(name));
	}

	@Test
	void encoderChoiceRoundTripAndShortCodes() throws IOException
	{
		List<Object> got = new ArrayList<Object>();
		VoxelPacketClient client = new VoxelPacketClient();
		// Strings go through the registered type 1; an Integer has no encoder and falls back to
		// SERIALIZED.
		IVoxelPacketEncoder strings = new IVoxelPacketEncoder()
		{
			public int getDataTypeID() { return 1; }
			public byte[] encode(Object data) { return ((String) data).getBytes(); }
			public Object decode(ByteBuffer bytes) { return new String(bytes.array()); }
		};
		client.registerEncoder(strings);
		assertEquals(1, client.createPacket("A", "a").dataType);
		assertEquals(VoxelPacket.SERIALIZED, client.createPacket("A", 5).dataType);
		client.subscribe(new IVoxelMessageSubscriber()
		{
			public void receiveMessage(IVoxelMessagePublisher p, VoxelMessage m) { got.add((String) m.data()); }
			public void receiveMessageClassCastFailure(IVoxelMessagePublisher p, VoxelMessage m, ClassCastException ex) { got.add(ex); }
		}, "A");
		// Four packets go out, but only code A is subscribed: "a" is delivered, 5 arrives as a
		// ClassCastException, and both B packets are dropped.
		for (Object data : new Object[] { "a", 5 })
			for (String code : new String[] { "A", "B" })
				client.onCustomPayload(VoxelPacket.CHANNEL, 0, client.createPacket(code, data).toBytes());
		assertEquals("a", got.get(0));
		assertTrue(got.get(1) instanceof ClassCastException);
		assertEquals(2, got.size());
	}

	@Test
	void startReadsSettingsAndRanksAndF9OpensPanel() throws IOException
	{
		server();
		assertTrue(new File(Minecraft.b(), "mods/VoxelMods/voxelplayer.properties").exists());
		// Only a's six-digit hex colour is stored; b and c are both rejected.
		Files.write(new File(Minecraft.b(), "mods/VoxelMods/voxelplayer.ranks.properties").toPath(), "a=FF8000\nb=FF80\nc=GG0000".getBytes());
		new LiteModVoxelPlayer().loadRanks();
		assertEquals(0xFF8000, playerRankColourMap.get("a"));
		assertFalse(playerRankColourMap.containsKey("b") || playerRankColourMap.containsKey("c"));
		// The panel opens on the key's release, not while it is held.
		guiKeybinding.e = true;
		tick(1);
		assertNull(mc.s);
		guiKeybinding.e = false;
		tick(1);
		// Property 2 is the hide-names checkbox; the click takes effect after a tick.
		VoxelProperty hide = ((VoxelPlayerGUI) mc.s).properties.get(2);
		mc.s.click(hide.xPos + 4, hide.yPos + 4, 0);
		tick(1);
		assertTrue(hideNameActive);
		getConfig().setProperty("hideNames", false);
	}

	@Test
	void joiningPlayerGetsBubblesFromChat()
	{
		VoxelPlayerEntityOtherPlayerMP bob = spawn(7, "Bob");
		// Four chats at once: three are shown and the fourth waits. After bubbleLife seconds of 20
		// ticks each, the first three expire and 4 takes their place.
		for (String chat : "1 2 3 4".split(" "))
			server().b(new cw("<Bob> " + chat));
		assertEquals(asList("4"), bob.waitingMessages);
		tick(20 * bubbleLife - 1);
		assertEquals(asList("1", "2", "3"), bob.chatMessages);
		tick(2);
		assertEquals(asList("4"), bob.chatMessages);
	}

	@Test
	void serverPluginMessages() throws IOException
	{
		VoxelPlayerEntityOtherPlayerMP alice = spawn(8, "\u00a74Alice_LongName"), dan = spawn(9, "Dan");
		// The chat reaches Alice even though the payload name has an extra X and lacks her name's
		// colour code.
		send("VCHAT", payload("Alice_LongNameX", "loose", 0));
		assertEquals(asList("loose"), alice.chatMessages);
		// VRANK sets one player's colour; VRANKC clears every colour.
		send("VRANK", payload("Dan", null, 1));
		assertEquals(1, playerRankColourMap.get("Dan"));
		send("VRANKC", null);
		assertTrue(playerRankColourMap.isEmpty());
		send("PLRSCL", new VoxelPlayerReplicationPayload("Dan", 1.5F, 1, 1, 0));
		assertEquals(1.5F, getScaleForPlayer(dan).getWidthScale(0, 2));
		// After DISBBL, a new connection sets serverShowBubbles back to true.
		send("DISBBL", null);
		LiteLoader.getInstance().onConnectToServer(server().net.o.h, new dz());
		assertTrue(serverShowBubbles);
	}

	@Test
	void scaleSendsOnePlrsclAfter20Ticks() throws IOException
	{
		server();
		int n = sent.size();
		// A scale change sends nothing within 20 ticks and exactly one PLRSCL within 50. myX 1
		// gives a width of 1.8.
		getConfig().setProperty("myX", 1);
		tick(20);
		assertEquals(n, sent.size());
		tick(30);
		assertEquals(n + 1, sent.size());
		assertEquals("PLRSCL", VoxelPacket.fromBytes(sent.get(n).c).shortCode);
		assertEquals(1.8F, myScale.getWidthScale(0, 2));
		getConfig().setProperty("myX", 0);
	}

	@Test
	void playersDrawnWithNameBubblesScaleAndHat()
	{
		List<String> drawn = new ArrayList<String>();
		FloatBuffer m = BufferUtils.createFloatBuffer(16);
		VoxelPlayerEntityOtherPlayerMP carl = spawn(10, "Carl");
		carl.addChat("hey");
		playerRankColourMap.put("Carl", 0xFF8000);
		playerInfoMap.put("Carl", new VoxelPlayerReplicationPayload("Carl", 1.5F, 3, 0, 1));
		// The font stub records each string followed by its colour, so the order and colours of
		// the plates can be matched.
		mc.q = new awv()
		{
			public int a(String s, int x, int y, int colour)
			{
				drawn.add(s + colour);
				return x;
			}
		};
		tick(1);
		mc.runFrame();
		// The name plate reads "Carl [Nm]" in the rank colour, and the bubble "hey" follows in the
		// bubble colour.
		assertTrue(drawn.toString().matches(".*Carl \\[\\dm]" + 0xFF8000 + ", hey" + 0x202020 + ".*"));
		bht r = LiteModRenderPlayerDecorator.wrap(new bht());
		GL11.glLoadIdentity();
		r.a(carl, 0D, 0, 0);
		GL11.glGetFloat(GL11.GL_MODELVIEW_MATRIX, m);
		// The model-view diagonal shows the clamped scales: the width stays 1.5, while a height of
		// 3 becomes 1.8 and a depth of 0 becomes 0.2.
		assertEquals(asList(1.5F, 1.8F, 0.2F), asList(m.get(0), m.get(5), m.get(10)));
		// The hat flag comes from the last value of Carl's payload.
		r.a(carl, 0, 0, 0, 0, 0, 0);
		assertTrue(r.hat);
		// 1000 blocks away, Carl is outside the name range and gets no plate.
		carl.u += 1000;
		drawn.clear();
		mc.runFrame();
		assertFalse(drawn.toString().contains("Carl"));
	}

	@Test
	void permissionsChannelsAndReplies()
	{
		server();
		// The mod registers with permissions at 0.99, the first payload sent contains "PERM\0",
		// and a reply on PERM is kept as lastReply.
		assertEquals(0.99F, PermissionsManagerClient.getInstance().mods.get("voxelplayer"));
		assertTrue(new String(sent.get(0).c).contains("PERM\0"));
		byte[] reply = {};
		server().b(new CustomPayload("PERM", reply));
		assertSame(reply, PermissionsManagerClient.getInstance().lastReply);
	}
}
