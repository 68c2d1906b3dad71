package com.evterex.voxelmenu.login;

/**
 * Receives a server address and the manager that holds that server's fetched values.
 */
public interface CustomServerDataListener {
	public void onReceivedServerData(String serverIP, CustomServerDataManager dataManager);

}
