/*
 * Other-player entity that shows up to three chat bubbles with a remaining-life counter for each,
 * queues further messages, and tests incoming names against its own. addChat and removeOldestMsg
 * keep chatMessages and chatLife the same length. LiteModVoxelPlayer.onTick decrements the
 * counters and calls removeOldestMsg when one reaches zero.
 */
package com.evterex.voxelplayer;

import java.util.LinkedList;

import unnamed.aab;
import unnamed.bfk;
import unnamed.lf;

public class VoxelPlayerEntityOtherPlayerMP extends bfk
{
    /**
     * FIFO of messages beyond the three shown; removeOldestMsg moves one to the bubbles per call.
     */
    public LinkedList waitingMessages = new LinkedList();
    public LinkedList chatMessages = new LinkedList();
    public LinkedList chatLife = new LinkedList();
    private String userNameClean;
    private boolean hasControlCodesInUserName = false;
    
    public VoxelPlayerEntityOtherPlayerMP(aab world, String userName)
    {
        super(world, userName);
        
        this.userNameClean = lf.a(userName);
        // The flag is set when lf.a returns a string of a different length from userName.
        this.hasControlCodesInUserName = userName.length() != this.userNameClean.length();
    }
    
    public void addChat(String chat)
    {
        if (chatMessages.size() < 3)
        {
            chatMessages.addLast(chat);
            // Lifetime in ticks is bubbleLife * 20, cut by 7% per waiting message. For example,
            // bubbleLife 12 gives 240 with nothing waiting, and 12 * 20 * 0.86 = 206.4, truncated
            // to 206, with two waiting.
            int delay = (int) (LiteModVoxelPlayer.bubbleLife * 20 * (1D - (0.07 * waitingMessages.size())));
            chatLife.addLast(delay);
        }
        else
        {
            waitingMessages.addLast(chat);
        }
    }
    
    public void removeOldestMsg()
    {
        // Needs a non-empty list; LinkedList.removeFirst throws NoSuchElementException when it is
        // empty.
        chatMessages.removeFirst();
        chatLife.removeFirst();
        if (waitingMessages.size() > 0)
        {
            chatMessages.addLast(waitingMessages.getFirst());
            waitingMessages.removeFirst();
            // The waiting count is taken after the promoted message has left the queue.
            int delay = (int) (LiteModVoxelPlayer.bubbleLife * 20 * (1D - (0.07 * waitingMessages.size())));
            chatLife.addLast(delay);
        }
    }
    
    public void updateChatLife(int index, int time)
    {
        chatLife.set(index, time);
    }
    
    public boolean userNameMatches(String playerName, boolean exactMatch)
    {   
        if (playerName.equals(this.userNameClean))
        {
            return true;
        }
        
        // Loose matching applies only when exactMatch is false and the stored name differed from
        // its cleaned form.
        if (exactMatch || !this.hasControlCodesInUserName)
        {
            return false;
        }
        
        // Example: with userNameClean "Steve" and incoming "SteveX", the prefix "Steve" is
        // compared and matches, but only while this.bS has exactly 16 characters.
        if (playerName.length() > this.userNameClean.length() && this.bS.length() == 16)
        {
            // The stored name is at full length with control codes, so compare
            // only the leading part of the incoming name
            playerName = playerName.substring(0, this.userNameClean.length());
            return this.userNameClean.equals(playerName);
        }
        
        return false;
    }
}
