/*
 * Screen shown while joining a server. It draws a blurred background, a message-of-the-day panel
 * and the server name. CustomServerDataManager pushes each address's msg and img values into two
 * maps, and rendering reads them by connectingTo.b. onTick inspects minecraft.s to set or clear
 * connectingTo. When no screen is open after a connection attempt, onTick shows this screen again
 * with "Welcome to" and starts a fade measured in update ticks.
 */
package com.evterex.voxelmenu;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.Minecraft;

import org.lwjgl.opengl.GL11;

import unnamed.awg;
import unnamed.axr;
import unnamed.axs;
import unnamed.bdn;
import unnamed.bdp;
import unnamed.bdx;
import unnamed.bdz;
import unnamed.bgd;

public class GuiConnectingScreen extends axr implements CustomServerDataListener {

	/**
	 * Both maps are only read or written while holding this lock.
	 */
	private Object serverDataLock = new Object();
	private Map serverLoginImages = new HashMap();
	private Map serverMOTDs = new HashMap();
	private bdz connectingTo;
	private String connectingText = "Connecting to";
	private double tweenStarted;
	private int updateCounter;
	
	public GuiConnectingScreen()
	{
		// Registers with the manager so onReceivedServerData is called for each server's data.
		LiteModVoxelMenu.getServerDataManager().addListener(this);
		this.g = Minecraft.x();
		this.m = this.g.q;
	}
	
	@Override
	public void onReceivedServerData(String theServerIP, CustomServerDataManager theMenuServerDataManager)
	{
		synchronized (this.serverDataLock)
		{
			String serverMOTD = theMenuServerDataManager.getValue(theServerIP, "msg", null);
			// Null values are stored too, so a reply without msg or img replaces any earlier value
			// for that address.
			serverMOTDs.put(theServerIP, serverMOTD);
			
			String serverImgURL = theMenuServerDataManager.getValue(theServerIP, "img", null);
			serverLoginImages.put(theServerIP, serverImgURL);
			
			if (serverImgURL != null)
			{
				// pre-load the image for the login screen
				this.g.p.a(serverImgURL, new ImageBufferRescale(192, 108));
			}
		}
	}

	/*=========================================================================*/
	/* GUI METHODS                                                             */
	/*=========================================================================*/
	
	public void A_()
	{
        super.A_();

        // Clearing first leaves Join Game (id 0), placed relative to h and i, as the only button.
        this.k.clear();
		this.k.add(new awg(0, h-95, i-34, 70, 20, "Join Game"));
    }
	
	public void b()
	{
		// if the menu is closed, connectingTo will be null
		this.connectingTo = null;
	}

    public void a(int mouseX, int mouseY, float partialTicks)
    {
    	// Opacity is 1 minus the clamped (updateCounter + partialTicks - tweenStarted) / 40. For
    	// example, 20 ticks after tweenStarted it is 0.5, and before tweenStarted it stays 1.
    	double delta = (this.updateCounter + partialTicks - tweenStarted) / 40;
    	float opacity = (float)Math.min(Math.max(delta, 0.0F), 1.0F);
    	opacity = 1.0F-opacity;

        this.renderConnectingGui(opacity);

        super.a(mouseX, mouseY, partialTicks);
    }
    
	protected void a(awg par1GuiButton) {
    	
    	// Button 0 closes the screen by passing null to g.a and then calls g.h().
    	if (par1GuiButton.f == 0) {
    		this.g.a((axr)null);
    		this.g.h();
        }
    }
	
	
	/*=========================================================================*/
	/* RENDERING                                                               */
	/*=========================================================================*/
	
	/**
	 * Renders the connecting screen
	 */
	public void renderConnectingGui(float par1)
    {
		GL11.glClear(GL11.GL_DEPTH_BUFFER_BIT);
		
		synchronized (this.serverDataLock)
		{
			// With no connectingTo, both values are null and the fallback texture is bound.
			String serverMOTD = connectingTo != null ? (String)serverMOTDs.get(connectingTo.b) : null;
			String serverImgURL = connectingTo != null ? (String)serverLoginImages.get(connectingTo.b) : null;
			
			// blurred background
			if (serverImgURL != null)
			{
				bindTextureForURL(serverImgURL, "%blur%/gui/login.png");
			}
			else
			{
				this.g.p.b("%blur%/gui/login.png");
			}

			bgd tessellator = bgd.a;
			GL11.glEnable(GL11.GL_TEXTURE_2D);
			axs scaledresolution = new axs(this.g.z, this.g.c, this.g.d);
			this.h = scaledresolution.a();
			this.i = scaledresolution.b();
			GL11.glEnable(GL11.GL_BLEND);
			GL11.glDisable(GL11.GL_ALPHA_TEST);
			// The background quad extends 10 units past every edge so the offset copies below
			// never leave a gap.
			GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F*par1);
			tessellator.b();
			tessellator.a(-10.0D, -10.0D, 0.0D, 0.0D, 0.0D);
			tessellator.a(-10.0D, this.i+10, 0.0D, 0.0D, 1.0D);
			tessellator.a(this.h+10, this.i+10, 0.0D, 1.0D, 1.0D);
			tessellator.a(this.h+10, -10.0D, 0.0D, 1.0D, 0.0D);
			tessellator.a();
			
			GL11.glColor4f(1.0F, 1.0F, 1.0F, 0.1F*par1);
			
			// blur the background
			double blurDistance = 3.5D;
			for (int i = 0; i < 16; i++)
			{
				// The 16 offsets lie on a circle of radius 3.5 in steps of π/8. For example i = 0
				// gives (0, 3.5) and i = 4 gives about (3.5, 0). Each copy is drawn at 0.1 × par1
				// alpha.
				double x = Math.sin((double)i/8D * Math.PI) * blurDistance;
				double y = Math.cos((double)i/8D * Math.PI) * blurDistance;
				
				GL11.glPushMatrix();
				GL11.glTranslated(x, y, 0);
				
					tessellator.b();
					tessellator.a(-10.0D, -10.0D, 0.0D, 0.0D, 0.0D);
					tessellator.a(-10.0D, this.i+10, 0.0D, 0.0D, 1.0D);
					tessellator.a(this.h+10, this.i+10, 0.0D, 1.0D, 1.0D);
					tessellator.a(this.h+10, -10.0D, 0.0D, 1.0D, 0.0D);
					tessellator.a();
				
				GL11.glPopMatrix();
			}
			
			a(0, 10, this.h - 50, 50, Integer.MIN_VALUE);
			a(20, 60, this.h - 50, this.i-48, Integer.MIN_VALUE); // data box
			a(20, 60, 21, this.i-48, -1);
			
			
			a(20, this.i - 38, this.h - 20, this.i - 10, Integer.MIN_VALUE); // data box
			a(this.h - 21, this.i - 38, this.h - 20, this.i - 10, -1);
			
			GL11.glEnable(GL11.GL_ALPHA_TEST);
			
			// draw the status text
			b(this.m, this.connectingText, 14, 16, -1);
			
			// draw the server MOTD
			b(this.m, "Server message of the day", 26, 65, -1);
			if (serverMOTD != null)
			{
				this.m.a(serverMOTD, 26, 80, this.h - 90, -3355444);
			}
			
			GL11.glPushMatrix();
			GL11.glScalef(2, 2, 1);
			// The translation comes after the scale, so (7, 13.5) lands at (14, 27) in screen
			// units, and the name is drawn at twice the size.
			GL11.glTranslatef(7, 13.5F, 0);
			b(this.m, this.connectingTo.a, 0, 0, -1);
			GL11.glPopMatrix();
		}
    }
	
	/*=========================================================================*/
	/* INTERNAL                                                                */
	/*=========================================================================*/

	public void onTick(Minecraft minecraft, float partialTicks, boolean inGame, boolean clock)
	{
		// updateCounter only advances when clock is true, and the fade is timed in those ticks.
		if (clock)
		{
			this.updateCounter++;
		}
		
		if (minecraft.s != null)
		{
			bdz serverData = minecraft.A();
			if (!(minecraft.s instanceof bdn) && !(minecraft.s instanceof bdx))
			{
				// connectingTo is cleared on any other screen unless that screen is a bdp while
				// connecting, or is this screen itself.
				if ((!(minecraft.s instanceof bdp) || this.connectingTo == null) && minecraft.s != this)
				{
					this.connectingTo = null;
				}
			}
			else
			{
				// if we tried to connect successfully
				if (serverData != null)
				{
					this.connectingText = "Connecting to";
					
					this.connectingTo = serverData;
					minecraft.u.c();
					// Draws at full opacity straight away while the connection screen is showing.
					this.renderConnectingGui(1);
				}
			}
			
		}
		else 
		{
			// if we have been connecting before, and are not anymore, means we're either joined or cancelled
			if (this.connectingTo != null)
			{
				this.connectingText = "Welcome to";
				// tweenStarted is set one tick ahead, so the fade in the draw method starts from
				// full opacity.
				this.tweenStarted = (float)this.updateCounter + 1 + partialTicks;
				minecraft.a(this);
			}
		}
	}
	
	protected boolean bindTextureForURL(String par1Str, String fallbackPath)
    {
		// A negative id means no texture is available, so nothing is bound and false is returned.
		int textureId = this.g.p.a(par1Str, fallbackPath);
		if (textureId >= 0)
		{
			GL11.glBindTexture(GL11.GL_TEXTURE_2D, textureId);
			this.g.p.a();
			return true;
		}
		else
		{
			return false;
		}
    }

	public synchronized void setServerData(String serverIP, String httpData)
	{
		// store this data in the MOTD cache
		synchronized(this.serverDataLock)
		{
			// The raw httpData replaces whatever MOTD the listener stored for that address, under
			// both the instance monitor and the map lock.
			serverMOTDs.put(serverIP, httpData);
		}
	}
}
