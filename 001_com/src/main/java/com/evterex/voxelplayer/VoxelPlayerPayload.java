/*
 * Serializable, so VoxelPacketClient can send and read it through its serialization fallback.
 */
package com.evterex.voxelplayer;

import java.io.Serializable;

/**
 * Data of VCHAT (playerName, chat) and VRANK (playerName, colour) from the server's plugin.
 */
public class VoxelPlayerPayload implements Serializable
{
    private static final long serialVersionUID = 1L;
    public String playerName;
    public String chat;
    public int colour;
}
