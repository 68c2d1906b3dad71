package com.evterex.voxelpacket.common.interfaces;

import unnamed.sq;

/**
 * Interface to be implemented by classes which wish to receive intercepted chat messages.
 */
public interface IChatSubscriber
{
    /**
     * Called for incoming chat messages.
     * 
     * @param originalMessage
     *            Original message from the chat packet
     * @param chatMessage
     *            Processed chat message
     * @param sender
     *            The sender of the message, may be null
     * @param senderName
     *            Name of the sender
     * @return <code>true</code> to cancel processing of the message, false to allow the message to be processed by the client
     */
    public abstract boolean receiveChatMessage(String originalMessage, String chatMessage, sq sender, String senderName);
}
