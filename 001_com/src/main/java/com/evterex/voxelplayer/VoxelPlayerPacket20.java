/*
 * Handles packet 20 by spawning a VoxelPlayerEntityOtherPlayerMP built from Minecraft.x().e and
 * this.b; netHandler is not used.
 */
package com.evterex.voxelplayer;

import net.minecraft.client.Minecraft;

import unnamed.SpawnPlayer;
import unnamed.ej;

/**
 * Override of packet 20: the player coming into view becomes a VoxelPlayerEntityOtherPlayerMP,
 * which carries chat bubbles.
 */
public class VoxelPlayerPacket20 extends SpawnPlayer
{
    @Override
    public void a(ej netHandler)
    {
        this.spawn(new VoxelPlayerEntityOtherPlayerMP(Minecraft.x().e, this.b));
    }
}
