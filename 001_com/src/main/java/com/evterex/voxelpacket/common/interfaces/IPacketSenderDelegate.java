package com.evterex.voxelpacket.common.interfaces;

import unnamed.ei;

/**
 * Interface to be implemented by delegate objects which send packets
 */
public interface IPacketSenderDelegate
{
    /**
     * Sends a packet to the server
     * 
     * @param packet
     *            Packet to send
     */
    public void sendPacket(ei packet);
}
