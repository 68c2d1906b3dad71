/*
 * request starts one daemon thread per new address that reads a properties text over HTTP, stores
 * it and then notifies every listener; getValue returns the default until that data has arrived.
 */
package com.evterex.voxelmenu;

import java.io.InputStream;
import java.net.URL;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Per server address, the properties text served at http://<address>/voxelmenu.txt (keys msg and
 * img), fetched once on a thread; the listeners are told when it arrives.
 */
public class CustomServerDataManager
{
	private final Map<String, Properties> serverData = new ConcurrentHashMap<String, Properties>();
	private final Map<String, Boolean> requested = new ConcurrentHashMap<String, Boolean>();
	private final CopyOnWriteArrayList<CustomServerDataListener> listeners = new CopyOnWriteArrayList<CustomServerDataListener>();

	public void addListener(CustomServerDataListener listener)
	{
		this.listeners.addIfAbsent(listener);
	}

	public String getValue(String serverIP, String key, String defaultValue)
	{
		Properties data = this.serverData.get(serverIP);
		return data != null ? data.getProperty(key, defaultValue) : defaultValue;
	}

	public void request(final String serverIP)
	{
		// put returns the old mark, so an address is fetched at most once, even when that fetch
		// failed.
		if (serverIP == null || this.requested.put(serverIP, true) != null)
		{
			return;
		}

		Thread thread = new Thread("Server data " + serverIP)
		{
			@Override
			public void run()
			{
				Properties data = new Properties();
				try (InputStream in = new URL("http://" + serverIP + "/voxelmenu.txt").openStream())
				{
					data.load(in);
				}
				catch (Exception ex)
				{
					// A failed fetch stores nothing and notifies no one.
					return;
				}
				CustomServerDataManager.this.serverData.put(serverIP, data);
				for (CustomServerDataListener listener : CustomServerDataManager.this.listeners)
				{
					// Listeners run on this background thread, not on the caller's.
					listener.onReceivedServerData(serverIP, CustomServerDataManager.this);
				}
			}
		};
		// Daemon, so a pending fetch does not keep the program from exiting.
		thread.setDaemon(true);
		thread.start();
	}
}
