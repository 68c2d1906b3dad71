/*
 * Callback through which CustomServerDataManager hands over the data received for one server
 * address.
 */
package com.evterex.voxelmenu;

public interface CustomServerDataListener
{
    void onReceivedServerData(String theServerIP, CustomServerDataManager theMenuServerDataManager);
}
