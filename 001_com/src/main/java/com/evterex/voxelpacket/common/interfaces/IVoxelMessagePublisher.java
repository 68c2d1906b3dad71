/*
 * Implemented by VoxelPacketClient, where a repeated subscription is ignored and sendMessageEx
 * accepts any data.
 */
package com.evterex.voxelpacket.common.interfaces;

/**
 * Publishes messages to the subscribers of their short codes and sends messages to the server.
 */
public interface IVoxelMessagePublisher
{
    public abstract void subscribe(IVoxelMessageSubscriber subscriber, String shortCode);
    
    public abstract void sendMessageEx(String shortCode, Object data);
}
