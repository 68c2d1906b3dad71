/*
 * Daemon thread that downloads text from a URL and hands it to GuiConnectingScreen.setServerData
 * for one server address. Lines are rejoined with newlines, and a failed request leaves the
 * screen's data as it was.
 */
package com.evterex.voxelmenu.login;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

public class ThreadRetrieveServerData extends Thread {
	private final GuiConnectingScreen parentScreen;

	private final String serverIP;

	private final String dataUrl;

	private String serverMOTD = null;

	public ThreadRetrieveServerData(GuiConnectingScreen parent, String serverIP, String dataUrl) {
		this.parentScreen = parent;
		this.serverIP = serverIP;
		this.dataUrl = dataUrl;
		// As a daemon, a stalled download does not keep the JVM alive when the game exits.
		this.setDaemon(true);
	}

	@Override
	public void run() {
		HttpURLConnection httpClient = null;
		try {
			URL url = new URL(this.dataUrl);
			httpClient = (HttpURLConnection) url.openConnection();
			httpClient.connect();
			// HttpURLConnection.getInputStream throws for error statuses, so those usually reach
			// the catch block before the check below.
			InputStream httpStream = httpClient.getInputStream();

			if (httpClient.getResponseCode() < 400) {
				StringBuilder readString = new StringBuilder();

				BufferedReader reader = new BufferedReader(new InputStreamReader(httpStream));
				String readLine;
				while ((readLine = reader.readLine()) != null) {
					// Every line, the last included, gets a trailing "\n". String.split drops the
					// resulting empty tail when the screen splits the text.
					readString.append(readLine).append("\n");
				}
				reader.close();

				this.serverMOTD = readString.toString();
				this.parentScreen.setServerData(this.serverIP, this.serverMOTD);
			}
		} catch (Exception exception) {
			// Fetch failures are ignored
			return;
		} finally {
			// Runs on both success and failure, so the connection is released either way.
			if (httpClient != null) {
				httpClient.disconnect();
			}
		}
	}
}
