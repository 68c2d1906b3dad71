/*
 * Fetches a properties file for each server address on a background daemon thread. The parsed
 * Properties are stored in a map keyed by that address, and every registered listener is then
 * called with the address. getValue reads from the map and returns the default until data has
 * arrived, or when the fetch failed. The concurrent map and the copy-on-write listener list let
 * fetch threads and callers use them at the same time.
 */
package com.evterex.voxelmenu.login;

import java.io.InputStream;
import java.net.URL;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Custom data that servers offer over HTTP as properties (msg, img, motd), kept per server address.
 */
public class CustomServerDataManager {
	private final Map<String, Properties> serverData = new ConcurrentHashMap<String, Properties>();

	private final List<CustomServerDataListener> listeners = new CopyOnWriteArrayList<CustomServerDataListener>();

	public void addListener(CustomServerDataListener listener) {
		this.listeners.add(listener);
	}

	public String getValue(String serverIP, String key, String defaultValue) {
		Properties data = this.serverData.get(serverIP);
		return data == null ? defaultValue : data.getProperty(key, defaultValue);
	}

	/**
	 * Fetches the data of the server at serverIP (host or host:port, as in the server list) off the
	 * calling thread; listeners are told when it arrives.
	 */
	public void fetch(final String serverIP) {
		Thread thread = new Thread() {
			@Override
			public void run() {
				Properties data = new Properties();
				try (InputStream httpStream = new URL("http://" + serverIP + "/voxelmenu.txt").openStream()) {
					data.load(httpStream);
				} catch (Exception exception) {
					// No data, unreachable or an HTTP error: the server has no custom data
					return;
				}
				// Stored only after a full load, so a failed fetch leaves any earlier data for
				// that address in place; a later successful fetch replaces it.
				serverData.put(serverIP, data);
				// Listeners run on the fetch thread, not on the thread that called fetch.
				for (CustomServerDataListener listener : listeners) {
					listener.onReceivedServerData(serverIP, CustomServerDataManager.this);
				}
			}
		};
		thread.setDaemon(true);
		thread.start();
	}
}
