package com.evterex.voxelpacket.common.interfaces;

import unnamed.cw;

/**
 * Interface to be implemented by classes which intercept outgoing chat packets.
 */
public interface IChatHandler
{
    /**
     * Handles an outgoing chat packet.
     * 
     * @param chatPacket
     *            Packet to be handled
     * @return True to send the packet to the server, false to cancel the packet
     */
    public abstract boolean handleChatPacket(cw chatPacket);
}
