/*
 * An immutable pair handed to subscribers; hasShortCode lets a subscriber to several codes tell
 * them apart. It throws NullPointerException if the message was built with a null code.
 */
package com.evterex.voxelpacket.common;

/**
 * A message as subscribers see it: its short code and its decoded data.
 */
public class VoxelMessage
{
    private final String shortCode;
    private final Object data;
    
    public VoxelMessage(String shortCode, Object data)
    {
        this.shortCode = shortCode;
        this.data = data;
    }
    
    public boolean hasShortCode(String shortCode)
    {
        return this.shortCode.equals(shortCode);
    }
    
    public Object data()
    {
        return this.data;
    }
}
