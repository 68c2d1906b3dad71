/*
 * Login screen that stands in while the game connects to a server and shows that server's data.
 * onTick records the server, asks the data manager to fetch its address and shows this screen. The
 * manager calls back with "msg", "img" and "motd" values, and a "motd" URL starts a
 * ThreadRetrieveServerData. That thread's text later replaces the message. Rendering draws a
 * blurred image, the message box and the server name.
 */
package com.evterex.voxelmenu.login;

import java.util.HashMap;
import java.util.Map;

import org.lwjgl.opengl.GL11;

import unnamed.TitleScreen;
import unnamed.bao;
import unnamed.bcb;
import unnamed.bdw;
import unnamed.bmh;

public class GuiConnectingScreen extends bdw implements CustomServerDataListener {
	/**
	 * Guards both maps, because the listener callback and the fetch thread write them while
	 * rendering reads them.
	 */
	private final Object serverDataLock = new Object();
	private final Map<String, String> serverLoginImages = new HashMap<String, String>();
	private final Map<String, String> serverMOTDs = new HashMap<String, String>();
	private final CustomServerDataManager dataManager;
	private bao.Server connectingTo;

	public GuiConnectingScreen(CustomServerDataManager dataManager) {
		this.dataManager = dataManager;
		dataManager.addListener(this);
	}

	@Override
	public void onReceivedServerData(String serverIP, CustomServerDataManager dataManager) {
		synchronized (this.serverDataLock) {
			// A missing "msg" key stores null, so no text is drawn under the heading unless a
			// later motd fetch supplies some.
			this.serverMOTDs.put(serverIP, dataManager.getValue(serverIP, "msg", null));
			String serverImgURL = dataManager.getValue(serverIP, "img", null);
			this.serverLoginImages.put(serverIP, serverImgURL);
			if (serverImgURL != null) {
				// pre-load the image for the connecting screen
				bao.B().P().download(serverImgURL, new ImageBufferRescale(192, 108));
			}
			String motdURL = dataManager.getValue(serverIP, "motd", null);
			if (motdURL != null) {
				new ThreadRetrieveServerData(this, serverIP, motdURL).start();
			}
		}
	}

	/**
	 * Takes the place of the game's connecting screen and fetches that server's data.
	 */
	public void onTick(bao minecraft) {
		if (minecraft.screen instanceof TitleScreen.Connecting) {
			// Must run before the screen draws, since rendering looks up the maps by
			// connectingTo.address.
			this.connectingTo = minecraft.server;
			this.dataManager.fetch(this.connectingTo.address);
			minecraft.a(this);
		}
	}

	@Override
	public void b() {
		// The only button, with id 0. Pressing it reaches a(bcb).
		this.n.add(new bcb(0, this.l - 95, this.m - 34, 70, 20, "Join Game"));
	}

	@Override
	protected void a(bcb button) {
		this.k.a((bdw) null);
	}

	@Override
	public void a(int mouseX, int mouseY, float partialTicks) {
		synchronized (this.serverDataLock) {
			// Both values are read under the lock, so the image and the message come from one
			// consistent state.
			String serverMOTD = this.serverMOTDs.get(this.connectingTo.address);
			String serverImgURL = this.serverLoginImages.get(this.connectingTo.address);
			this.c();
			if (serverImgURL != null && this.k.P().bindDownload(serverImgURL)) {
				// the image, then 16 faint copies around it: a blurred background
				bmh tessellator = bmh.a;
				// At i = -1 a sharp copy is drawn at full alpha with no offset. At i = 0..15
				// copies are drawn at alpha 0.1, shifted 3.5 units around a circle in steps of
				// π/8. For example, i = 4 gives an angle of π/2 and a shift of (3.5, 0).
				for (int i = -1; i < 16; i++) {
					double blurDistance = i < 0 ? 0 : 3.5D;
					GL11.glColor4f(1.0F, 1.0F, 1.0F, i < 0 ? 1.0F : 0.1F);
					GL11.glPushMatrix();
					GL11.glTranslated(Math.sin(i / 8D * Math.PI) * blurDistance, Math.cos(i / 8D * Math.PI) * blurDistance, 0);
					tessellator.b();
					// The quad reaches 10 units past its corners on every side, so the shifted
					// copies leave no uncovered strip.
					tessellator.a(-10, -10, 0, 0, 0);
					tessellator.a(-10, this.m + 10, 0, 0, 1);
					tessellator.a(this.l + 10, this.m + 10, 0, 1, 1);
					tessellator.a(this.l + 10, -10, 0, 1, 0);
					tessellator.a();
					GL11.glPopMatrix();
				}
			}
			a(0, 10, this.l - 50, 50, Integer.MIN_VALUE);
			a(20, 60, this.l - 50, this.m - 48, Integer.MIN_VALUE); // data box
			a(20, 60, 21, this.m - 48, -1);
			a(20, this.m - 38, this.l - 20, this.m - 10, Integer.MIN_VALUE); // button box
			a(this.l - 21, this.m - 38, this.l - 20, this.m - 10, -1);
			this.q.b("Connecting to", 14, 16, -1);
			this.q.b("Server message of the day", 26, 65, -1);
			if (serverMOTD != null) {
				int y = 80;
				// One message line can wrap into several rows. Each row moves y down by 10,
				// starting at 80.
				for (String line : serverMOTD.split("\n")) {
					for (String wrapped : this.q.c(line, this.l - 90)) {
						this.q.b(wrapped, 26, y, 0xCCCCCC);
						y += 10;
					}
				}
			}
			GL11.glPushMatrix();
			// After scaling by 2, the translate (7, 13.5) puts the name at (14, 27), just below
			// "Connecting to" at y 16.
			GL11.glScalef(2, 2, 1);
			GL11.glTranslatef(7, 13.5F, 0);
			this.q.b(this.connectingTo.name, 0, 0, -1);
			GL11.glPopMatrix();
		}
		super.a(mouseX, mouseY, partialTicks);
	}

	/**
	 * Called from ThreadRetrieveServerData. It overwrites any "msg" value stored for the same
	 * address.
	 */
	public synchronized void setServerData(String serverIP, String httpData) {
		// the fetched text is the server's message of the day
		synchronized (this.serverDataLock) {
			this.serverMOTDs.put(serverIP, httpData);
		}
	}
}
