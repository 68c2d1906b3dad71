package com.evterex.voxelmenu.login;

import unnamed.bdw;

public class GuiConnectingScreen extends bdw implements CustomServerDataListener {
	@Override
	public void onReceivedServerData(String serverIP, CustomServerDataManager dataManager) {
	}

	/**
	 * Synchronized because ThreadRetrieveServerData calls this from its own worker thread.
	 */
	public synchronized void setServerData(String serverIP, String httpData) {
	}
}
