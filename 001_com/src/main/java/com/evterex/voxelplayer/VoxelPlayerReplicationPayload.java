/*
 * Built once and read only through getters. Each scale goes through kx.a with the caller's own
 * bounds, so different readers can apply their own limits to the same payload.
 */
package com.evterex.voxelplayer;

import java.io.Serializable;

import unnamed.kx;

/**
 * A player's scale and attire, as sent in PLRSCL. The scales are kept as given; the getters clamp
 * them to the bounds the reader passes.
 */
public class VoxelPlayerReplicationPayload implements Serializable
{
    private static final long serialVersionUID = 1L;
    private final String playerName;
    private final float x;
    private final float y;
    private final float z;
    /**
     * One bit per piece of attire; 1 is the hat.
     */
    private final int attire;
    
    public VoxelPlayerReplicationPayload(String playerName, float x, float y, float z, int attire)
    {
        this.playerName = playerName;
        this.x = x;
        this.y = y;
        this.z = z;
        this.attire = attire;
    }
    
    public String getPlayerName()
    {
        return this.playerName;
    }
    
    public float getWidthScale(float min, float max)
    {
        return kx.a(this.x, min, max);
    }
    
    public float getHeightScale(float min, float max)
    {
        return kx.a(this.y, min, max);
    }
    
    public float getDepthScale(float min, float max)
    {
        return kx.a(this.z, min, max);
    }
    
    /**
     * True when any bit of the mask is set.
     */
    public boolean getHasAttire(int mask)
    {
        // Example: with attire 5, mask 1 gives true and mask 2 gives false.
        return (this.attire & mask) != 0;
    }
}
