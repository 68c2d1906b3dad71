/*
 * Keeps display state for other players in the world (chat bubbles, rank name colours, size and
 * attire payloads) and publishes the local player's own scale. VoxelPacket messages and
 * intercepted chat arrive through receiveMessage and receiveChatMessage. These fill the static
 * maps and push chat text onto VoxelPlayerEntityOtherPlayerMP instances, and static getters let
 * other code read the result. onTick re-reads VoxelPlayerConfig into static fields on each in-game
 * tick, ages chat bubbles, and sends a PLRSCL message once the configured scale has differed from
 * the last sent one for more than 20 clock ticks. init must run first, because it creates the
 * config and client that the other methods use.
 */
package com.evterex.voxelplayer;

import com.minelittlepony.renderplayerdecorator.LiteModRenderPlayerDecorator;
import com.mumfrey.liteloader.InitCompleteListener;
import com.mumfrey.liteloader.PluginChannelListener;
import com.mumfrey.liteloader.core.LiteLoader;
import com.mumfrey.liteloader.util.ModUtilities;
import com.evterex.common.gui.ModConfig;
import com.evterex.common.gui.SettingsPanelManager;
import com.evterex.voxelpacket.client.VoxelPacketClient;
import com.evterex.voxelpacket.common.VoxelMessage;
import com.evterex.voxelpacket.common.interfaces.IChatSubscriber;
import com.evterex.voxelpacket.common.interfaces.IVoxelMessagePublisher;
import com.evterex.voxelpacket.common.interfaces.IVoxelMessageSubscriber;

import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Properties;

import net.eq2online.permissions.PermissionsManagerBootstrap;
import net.eq2online.permissions.impl.PermissionsManagerClient;
import net.minecraft.client.Minecraft;

import org.lwjgl.input.Keyboard;

import unnamed.VoxelPlayerRenderPlayer;
import unnamed.ava;
import unnamed.dz;
import unnamed.ej;
import unnamed.kx;
import unnamed.ng;
import unnamed.sq;

public class LiteModVoxelPlayer implements InitCompleteListener, IVoxelMessageSubscriber, IChatSubscriber, PluginChannelListener, PermissionsManagerBootstrap
{
    /**
     * Decides where chat bubbles come from. VoxelPacket is the state after each login. The first
     * VCHAT, VRANK or VRANKC message moves it to Assisted, where only server-sent VCHAT payloads
     * create bubbles. DISVPC sets ForcedLocal, which those messages do not leave; only onLogin
     * resets it.
     */
    enum Mode
    {
        VoxelPacket,
        Assisted,
        ForcedLocal
    }
    
    private Mode mode = Mode.VoxelPacket;
    private VoxelPacketClient client;
    
    /**
     * Set in init and read by the static getters, so those getters need init to have run first.
     */
    private static Minecraft mc;
    
    public static VoxelPlayerConfig config;
    
    private boolean guiPressed = false;
    
    public final static ava guiKeybinding = new ava("VoxelPlayer", Keyboard.KEY_F9);
    
    public static boolean hideNameActive = false;
    public static boolean showDistance = false;
    public static boolean colorNamesByRank = false;
    public static boolean displayBubbles = false;
    public static boolean showMyHat = false;
    /**
     * Held squared: the initial 256 * 256 equals what init and onTick produce from the default
     * range of 256.
     */
    public static int renderNameDistance = 256 * 256;
    public static int bubbleLife = 0;
    public static float nameScale = 1.0F;
    public static float bubbleScale = 1.0F;
    public static boolean serverShowBubbles = true;
    /**
     * Last scale payload sent for the local player. onTick compares the configured scale against
     * it and replaces it on each send, and getScaleForPlayer returns it for mc.g.
     */
    public static VoxelPlayerReplicationPayload myScale = new VoxelPlayerReplicationPayload("Player", 1.0F, 1.0F, 1.0F, 0);
    /**
     * Maps a player name to a 24-bit RGB int. It is filled from the ranks file and by VRANK
     * messages, and emptied by VRANKC.
     */
    public static HashMap playerRankColourMap = new HashMap();
    /**
     * Maps a player name to the last PLRSCL payload received for that name; a later payload
     * replaces the earlier one.
     */
    public static HashMap playerInfoMap = new HashMap();
    /**
     * One shared instance is returned for every player with no entry in playerInfoMap.
     */
    private static VoxelPlayerReplicationPayload defaultPlayerScale = new VoxelPlayerReplicationPayload("Player", 1.0F, 1.0F, 1.0F, 0);
    
    public static float currentPartialTick = 0.0F;
    
    /**
     * Fixed bounds of the scale mapping in onTick and of the GUI scale sliders; clampMinScale and
     * clampMaxScale are separate values read from config.
     */
    public static final float minScale = 0.2F;
    public static final float maxScale = 1.8F;
    
    public static float clampMinScale = 0.2F;
    public static float clampMaxScale = 1.8F;
    
    /**
     * Counts clock ticks on which the configured scale or hat flag differs from myScale; it goes
     * back to zero only when a message is sent.
     */
    private int dirtyScaleTicks;
    
    private PermissionsManagerClient permissionsManager;
    /**
     * Result of the bootstrap registration. While it is false, ticks, logins, channel lists and
     * payloads are not handed to the permissions manager.
     */
    private boolean permissionsProxy = true;
    
    @Override
    public void init()
    {
        mc = Minecraft.x();
        this.client = VoxelPacketClient.getInstance();
        // Each short code subscribed here is routed to receiveMessage, which needs a matching
        // branch for it to have any effect.
        this.client.subscribe(this, "VCHAT");
        this.client.subscribe(this, "VRANK");
        this.client.subscribe(this, "VRANKC");
        this.client.subscribe(this, "DISBBL");
        this.client.subscribe(this, "DISVPC");
        this.client.subscribe(this, "PLRSCL");
        
        ModUtilities.registerPacketOverride(20, VoxelPlayerPacket20.class);
        ModUtilities.registerKey(guiKeybinding);
        
        // The config must exist before the property reads below and before VoxelPlayerGUI is
        // built, since both read it.
        config = new VoxelPlayerConfig();
        
        hideNameActive = config.getBoolProperty("hideNames");
        showDistance = config.getBoolProperty("showDistance");
        renderNameDistance = config.getIntProperty("nameVisibilityRange");
        colorNamesByRank = config.getBoolProperty("colorNamesByRank");
        displayBubbles = config.getBoolProperty("displayBubbles");
        showMyHat = config.getBoolProperty("showMyHat");
        bubbleLife = config.getIntProperty("bubbleLife");
        nameScale = config.getFloatProperty("nameScale");
        bubbleScale = config.getFloatProperty("bubbleScale");
        // Each clamp bound is read within a fixed window: the minimum between minScale and 1.0,
        // the maximum between 1.0 and maxScale.
        clampMinScale = config.getClampedFloatProperty("clampMinScale", minScale, 1.0F);
        clampMaxScale = config.getClampedFloatProperty("clampMaxScale", 1.0F, maxScale);
        
        // Squared once here; for example a configured 256 becomes 65536.
        renderNameDistance *= renderNameDistance;
        
        // Colours from the file seed playerRankColourMap before any VRANK message can overwrite
        // them or VRANKC can clear them.
        loadRanks();
        
        this.permissionsManager = PermissionsManagerClient.getInstance();
        // The return value decides whether this instance forwards permission events; the mod and
        // its permission are registered with the manager either way.
        this.permissionsProxy = PermissionsManagerClient.registerBootStrap(this);
        
        this.permissionsManager.registerClientMod("voxelplayer", this.getVersionFloat());
        this.permissionsManager.registerModPermission("voxelplayer", "voxelvision");
        
        SettingsPanelManager.addSettingsPanel("Player", VoxelPlayerGUI.class);
        
        LiteModRenderPlayerDecorator.addClass(VoxelPlayerRenderPlayer.class, 50);
    }
    
    /**
     * Reads name=RRGGBB pairs into playerRankColourMap, adding or overwriting entries without
     * clearing existing ones. A missing or unreadable file adds nothing.
     */
    public void loadRanks()
    {
        File rankConfigFile = new File(Minecraft.b(), "mods/VoxelMods/voxelplayer.ranks.properties");
        Properties ranksConfig = new Properties();
        boolean loaded = false;
        
        if (rankConfigFile.exists())
        {
            try (FileInputStream ranksStream = new FileInputStream(rankConfigFile))
            {
                ranksConfig.load(ranksStream);
                loaded = true;
            }
            catch (Exception ex)
            {
                // A partial load is discarded, and loaded stays false, so no entries are applied.
                ranksConfig.clear();
            }
        }
        
        if (loaded)
        {
            for (Object oKey : ranksConfig.keySet())
            {
                try
                {
                    String key = oKey.toString();
                    String colour = ranksConfig.getProperty(key);
                    // Only exactly six hex digits pass, so values such as "#FF8800" or "F80" are
                    // skipped without error.
                    if (colour.matches("^[0-9a-fA-F]{6}$"))
                    {
                        // Example: "FF8800" parses to 0xFF8800 (16746496); the mask keeps only the
                        // low 24 bits.
                        int colourValue = Integer.parseInt(colour, 16) & 0xFFFFFF;
                        playerRankColourMap.put(key, colourValue);
                    }
                }
                catch (Exception ex)
                {
                    continue;
                }
            }
        }
    }
    
    @Override
    public void onInitCompleted(Minecraft minecraft, LiteLoader loader)
    {
        // Relies on init having set this.client.
        this.client.getChatManager().subscribe(this);
    }
    
    @Override
    public void onTick(Minecraft minecraft, float partialTicks, boolean inGame, boolean clock)
    {
        // Permission ticks are forwarded only on clock ticks, and even when not in game, because
        // this comes before the inGame return.
        if (this.permissionsProxy && clock)
        {
            this.permissionsManager.onTick(minecraft, partialTicks, inGame);
        }
        
        if (!inGame)
        {
            return;
        }
        
        // Settings are re-read each in-game tick, so panel changes apply at once.
        // renderNameDistance is re-read raw before the squaring below, so it is squared only once
        // per tick.
        currentPartialTick = partialTicks;
        hideNameActive = config.getBoolProperty("hideNames");
        showDistance = config.getBoolProperty("showDistance");
        renderNameDistance = config.getIntProperty("nameVisibilityRange");
        colorNamesByRank = config.getBoolProperty("colorNamesByRank");
        displayBubbles = config.getBoolProperty("displayBubbles");
        showMyHat = config.getBoolProperty("showMyHat");
        bubbleLife = config.getIntProperty("bubbleLife");
        nameScale = config.getFloatProperty("nameScale");
        bubbleScale = config.getFloatProperty("bubbleScale");
        renderNameDistance *= renderNameDistance;
        
        // Bubble ageing and the scale check run once per clock tick rather than on every call.
        if (clock)
        {
            for (Object loadedEntity : mc.e.C())
            {
                if (loadedEntity instanceof VoxelPlayerEntityOtherPlayerMP)
                {
                    VoxelPlayerEntityOtherPlayerMP entity = (VoxelPlayerEntityOtherPlayerMP) loadedEntity;
                    // Each life counter drops by one per clock tick, and a bubble with bubbleLife
                    // 12 starts at 240. At zero, removeOldestMsg drops the head of both lists and
                    // may append a waiting message. Otherwise the decremented value is written
                    // back at the same index.
                    for (int chatIndex = 0; chatIndex < entity.chatLife.size(); chatIndex++)
                    {
                        int time = (Integer) entity.chatLife.get(chatIndex) - 1;
                        if (time == 0)
                        {
                            entity.removeOldestMsg();
                        }
                        else
                        {
                            entity.updateChatLife(chatIndex, time);
                        }
                    }
                }
            }
            
            // Scale calcs
            float scaleRange = maxScale - minScale;
            // Maps a config value v linearly from [-1, 1] to [minScale, maxScale] before passing
            // it to kx.a with those bounds: with scaleRange 1.6, v = -1 gives 0.2, 0 gives 1.0 and
            // 1 gives 1.8.
            float scaleX = kx.a(minScale + ((config.getFloatProperty("myX") + 1f) / 2f) * scaleRange, minScale, maxScale);
            float scaleY = kx.a(minScale + ((config.getFloatProperty("myY") + 1f) / 2f) * scaleRange, minScale, maxScale);
            float scaleZ = kx.a(minScale + ((config.getFloatProperty("myZ") + 1f) / 2f) * scaleRange, minScale, maxScale);
            
            // The stored payload's scales are read with the same bounds, and its attire slot 1 is
            // compared with showMyHat.
            if (myScale.getWidthScale(minScale, maxScale) != scaleX || myScale.getHeightScale(minScale, maxScale) != scaleY
                    || myScale.getDepthScale(minScale, maxScale) != scaleZ || showMyHat != myScale.getHasAttire(1))
            {
                this.dirtyScaleTicks++;
                
                // A message goes out only on the 21st counted tick and only while mc.e is
                // non-null, so values passed through in between are never sent.
                if (this.dirtyScaleTicks > 20 && mc.e != null)
                {
                    this.dirtyScaleTicks = 0;
                    int attire = showMyHat ? 1 : 0;
                    // The payload carries mc.g.bS, the three scales and attire 1 when showMyHat is
                    // set, else 0. Replacing myScale ends the mismatch, so counting stops.
                    myScale = new VoxelPlayerReplicationPayload(mc.g.bS, scaleX, scaleY, scaleZ, attire);
                    VoxelPacketClient.getInstance().sendMessageEx("PLRSCL", myScale);
                }
            }
        }
        
        // While mc.s is non-null the key check is skipped and guiPressed keeps its last value.
        if (mc.s != null)
        {
            return;
        }
        
        boolean guiKey = guiKeybinding.e;
        
        // The panel opens on the tick the key reads false after reading true, so holding the key
        // opens it only once, on release.
        if (!guiKey && guiPressed)
        {
            mc.a(new VoxelPlayerGUI());
        }
        
        guiPressed = guiKey;
    }
    
    @Override
    public String getVersion()
    {
        return "0.9.9";
    }
    
    /**
     * Numeric counterpart of getVersion, passed to registerClientMod.
     */
    private float getVersionFloat()
    {
        return 0.99F;
    }
    
    @Override
    public String getName()
    {
        return "VoxelPlayer";
    }
    
    @Override
    public void onLogin(ej netHandler, dz loginPacket)
    {
        if (this.permissionsProxy)
        {
            this.permissionsManager.onLogin(netHandler, loginPacket);
        }
        
        // Each login resets server overrides: bubbles are allowed again and mode returns to
        // VoxelPacket, so DISBBL, DISVPC or Assisted from an earlier server do not carry over.
        serverShowBubbles = true;
        this.mode = Mode.VoxelPacket;
    }
    
    @Override
    public boolean receiveChatMessage(String originalMessage, String chatMessage, sq sender, String senderName)
    {
        // Local chat becomes a bubble unless mode is Assisted, where VCHAT messages supply bubbles
        // instead. Null senders, null or blank text, and senders of any other entity type are
        // ignored.
        if (this.mode != Mode.Assisted && sender != null && chatMessage != null && chatMessage.trim().length() > 0)
        {
            if (sender instanceof VoxelPlayerEntityOtherPlayerMP)
            {
                ((VoxelPlayerEntityOtherPlayerMP) sender).addChat(chatMessage);
            }
        }
        
        // Always false, so the client still processes every message.
        return false;
    }
    
    @Override
    public void receiveMessage(IVoxelMessagePublisher publisher, VoxelMessage message)
    {
        // VCHAT, VRANK and VRANKC each move VoxelPacket to Assisted but leave ForcedLocal
        // unchanged.
        if (message.hasShortCode("VCHAT"))
        {
            if (this.mode == Mode.VoxelPacket)
            {
                this.mode = Mode.Assisted;
            }
            
            VoxelPlayerPayload payload = (VoxelPlayerPayload) message.data();
            
            // A null payload is ignored, but the mode switch above has already happened.
            if (payload != null)
            {
                this.assignChatMessageToPlayer(payload.playerName, payload.chat);
            }
        }
        else if (message.hasShortCode("VRANK"))
        {
            if (this.mode == Mode.VoxelPacket)
            {
                this.mode = Mode.Assisted;
            }
            
            VoxelPlayerPayload payload = (VoxelPlayerPayload) message.data();
            
            if (payload != null)
            {
                playerRankColourMap.put(payload.playerName, payload.colour);
            }
        }
        else if (message.hasShortCode("VRANKC"))
        {
            if (this.mode == Mode.VoxelPacket)
            {
                this.mode = Mode.Assisted;
            }
            
            // Removes every rank colour, including those loaded from the ranks file.
            playerRankColourMap.clear();
        }
        else if (message.hasShortCode("DISBBL"))
        {
            // Only onLogin sets this back to true.
            serverShowBubbles = false;
        }
        else if (message.hasShortCode("DISVPC"))
        {
            this.mode = Mode.ForcedLocal;
        }
        else if (message.hasShortCode("PLRSCL"))
        {
            VoxelPlayerReplicationPayload payload = (VoxelPlayerReplicationPayload) message.data();
            // Keyed by the payload's own name, so a later message for that name replaces the
            // earlier entry.
            playerInfoMap.put(payload.getPlayerName(), payload);
        }
    }
    
    /**
     * Delivers the text to at most one entity. The first pass tries exact name matches and the
     * second loose ones, the first match wins, and the text is dropped if nothing matches.
     */
    protected void assignChatMessageToPlayer(String playerName, String chat)
    {
        // Exact name match first, then fall back to a loose match
        for (Object loadedEntity : mc.e.C())
        {
            if (loadedEntity instanceof VoxelPlayerEntityOtherPlayerMP)
            {
                if (((VoxelPlayerEntityOtherPlayerMP) loadedEntity).userNameMatches(playerName, true))
                {
                    ((VoxelPlayerEntityOtherPlayerMP) loadedEntity).addChat(chat);
                    return;
                }
            }
        }
        
        for (Object loadedEntity : mc.e.C())
        {
            if (loadedEntity instanceof VoxelPlayerEntityOtherPlayerMP)
            {
                if (((VoxelPlayerEntityOtherPlayerMP) loadedEntity).userNameMatches(playerName, false))
                {
                    ((VoxelPlayerEntityOtherPlayerMP) loadedEntity).addChat(chat);
                    return;
                }
            }
        }
    }
    
    @Override
    public void receiveMessageClassCastFailure(IVoxelMessagePublisher publisher, VoxelMessage message, ClassCastException ex)
    {
    }
    
    public static boolean gotScaleForPlayer(String playerName)
    {
        // Looks up by the exact name string.
        return playerInfoMap.containsKey(playerName);
    }
    
    public static VoxelPlayerReplicationPayload getScaleForPlayer(ng entityLiving)
    {
        // The entity is compared by identity with mc.g; that case returns myScale, and others look
        // up playerInfoMap by entityLiving.am().
        if (entityLiving == mc.g)
        {
            return myScale;
        }
        
        if (!gotScaleForPlayer(entityLiving.am()))
        {
            return defaultPlayerScale;
        }
        
        return (VoxelPlayerReplicationPayload) playerInfoMap.get(entityLiving.am());
    }
    
    /**
     * Returns showMyHat for mc.g, false for a name with no payload, and otherwise attire slot 1 of
     * the stored payload.
     */
    public static boolean getHatStatusForPlayer(ng entityLiving)
    {
        if (entityLiving == mc.g)
        {
            return showMyHat;
        }
        
        if (!gotScaleForPlayer(entityLiving.am()))
        {
            return false;
        }
        
        return ((VoxelPlayerReplicationPayload) playerInfoMap.get(entityLiving.am())).getHasAttire(1);
    }
    
    @Override
    public List getChannels()
    {
        if (!this.permissionsProxy)
        {
            // A new empty list is returned when the proxy is off, so no channels are claimed.
            return new ArrayList();
        }
        
        return this.permissionsManager.getChannels();
    }
    
    @Override
    public void onCustomPayload(String channel, int length, byte[] data)
    {
        if (!this.permissionsProxy)
        {
            return;
        }
        
        this.permissionsManager.onCustomPayload(channel, length, data);
    }

    /**
     * Read by VoxelPlayerGUI; returns null until init has run.
     */
    public static ModConfig getConfig()
    {
        return config;
    }
}
