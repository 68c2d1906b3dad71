/*
 * Callbacks VoxelPacketClient delivers to. The publisher passed in is the one a subscriber can
 * reply through with sendMessageEx.
 */
package com.evterex.voxelpacket.common.interfaces;

import com.evterex.voxelpacket.common.VoxelMessage;

/**
 * Receives the messages whose short codes it subscribed to.
 */
public interface IVoxelMessageSubscriber
{
    public abstract void receiveMessage(IVoxelMessagePublisher publisher, VoxelMessage message);
    
    /**
     * Called instead when receiveMessage threw a ClassCastException, because the data had another
     * type than the subscriber expected.
     */
    public abstract void receiveMessageClassCastFailure(IVoxelMessagePublisher publisher, VoxelMessage message, ClassCastException ex);
}
