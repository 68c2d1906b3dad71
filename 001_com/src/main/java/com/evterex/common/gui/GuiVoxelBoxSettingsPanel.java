/*
 * Builds a fixed 320 by 216 settings screen, placed once in the constructor; A_ adds one tab per
 * SettingsPanelManager entry plus a Done entry, and a(awg) turns a press into the matching panel,
 * or null for Done. Drawing, clicks and keys all pass through properties in the order they were
 * added, skipping hidden ones. A subclass fills properties and must set config before anything
 * draws, because every property reads its values through getConfig.
 */
package com.evterex.common.gui;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;

import unnamed.awg;
import unnamed.axr;
import unnamed.axs;
import unnamed.bgd;

/**
 * Settings screen of a mod: a framed panel of properties bound to the mod's config, with a tab for
 * every registered panel above it.
 */
public class GuiVoxelBoxSettingsPanel extends axr
{
	public static final int PANEL_WIDTH = 320;
	public static final int PANEL_HEIGHT = 216;

	/** Top left corner of the panel, centred in the scaled screen (tabs sit above it) */
	protected final int PANEL_LEFT, PANEL_TOP;

	protected ModConfig config;
	public final List<VoxelProperty> properties = new ArrayList<VoxelProperty>();

	public GuiVoxelBoxSettingsPanel()
	{
		Minecraft mc = Minecraft.x();
		axs res = new axs(mc.z, mc.c, mc.d);
		// Example: if res.a() is 480, PANEL_LEFT is 80; the +8 leaves room for the tabs 16 pixels
		// above the panel, so a res.b() of 240 gives PANEL_TOP 20 and tabs at 4.
		this.PANEL_LEFT = (res.a() - PANEL_WIDTH) / 2;
		this.PANEL_TOP = (res.b() - PANEL_HEIGHT) / 2 + 8;
	}

	protected ModConfig getConfig()
	{
		// Null until a subclass assigns config.
		return this.config;
	}

	/*## VANILLA : A_() -> initGui() [MCP/SRG]*/
	@Override
	public void A_()
	{
		for (int tab = 0; tab < SettingsPanelManager.titles.size(); tab++)
		{
			// Tabs are 62 wide on a 64-pixel pitch, each built with 100 + tab so a(awg) can
			// recover the index.
			awg button = new awg(100 + tab, this.PANEL_LEFT + tab * 64, this.PANEL_TOP - 16, 62, 14, SettingsPanelManager.titles.get(tab));
			// g is false only on the tab for this panel's own class.
			button.g = SettingsPanelManager.panels.get(tab) != this.getClass();
			this.k.add(button);
		}

		this.k.add(new awg(0, this.PANEL_LEFT + PANEL_WIDTH - 50, this.PANEL_TOP - 16, 50, 14, "Done"));
	}

	@Override
	protected void a(awg button)
	{
		// An f of 0 is the Done entry, built with 0; any other f minus 100 is an index into
		// SettingsPanelManager's lists, so 102 passes a new instance of the third panel.
		this.g.a(button.f == 0 ? null : SettingsPanelManager.createPanel(button.f - 100));
	}

	/*## VANILLA : a(int,int,float) -> drawScreen(int,int,float) [MCP/SRG]*/
	@Override
	public void a(int mouseX, int mouseY, float partialTicks)
	{
		// Translucent, so a control a subclass drew before this call shows through dimmed.
		a(this.PANEL_LEFT, this.PANEL_TOP, this.PANEL_LEFT + PANEL_WIDTH, this.PANEL_TOP + PANEL_HEIGHT, 0x90000000);
		this.drawTessellatedModalBorderRect("/gui/guiparts.png", 256, this.PANEL_LEFT, this.PANEL_TOP, this.PANEL_LEFT + PANEL_WIDTH, this.PANEL_TOP + PANEL_HEIGHT, 0, 0, 16, 16, 4);
		super.a(mouseX, mouseY, partialTicks);

		for (VoxelProperty property : this.properties)
		{
			if (property.visible)
				property.draw(mouseX, mouseY);
		}
	}

	/*## VANILLA : a(int,int,int) -> mouseClicked(int,int,int) [MCP/SRG]*/
	@Override
	protected void a(int mouseX, int mouseY, int button)
	{
		super.a(mouseX, mouseY, button);

		for (VoxelProperty property : this.properties)
		{
			if (property.visible)
				property.mouseClicked(mouseX, mouseY, button);
		}
	}

	/*## VANILLA : a(char,int) -> keyTyped(char,int) [MCP/SRG]*/
	@Override
	protected void a(char keyChar, int keyCode)
	{
		for (VoxelProperty property : this.properties)
		{
			// The first visible property that takes the key ends the loop, so the panel's own
			// handling runs only when none does.
			if (property.visible && property.keyTyped(keyChar, keyCode))
				return;
		}

		super.a(keyChar, keyCode);
	}

	/**
	 * Draws the border of the rectangle x1,y1 - x2,y2 from the texture region u1,v1 - u2,v2: the
	 * corners borderSize wide as they are, the edges stretched, the middle left out.
	 */
	public void drawTessellatedModalBorderRect(String texture, int textureSize, int x1, int y1, int x2, int y2, int u1, int v1, int u2, int v2, int borderSize)
	{
		// Splits each axis at the border width: x1 80, x2 400 and borderSize 4 give 80, 84, 396,
		// 400.
		int[] x = { x1, x1 + borderSize, x2 - borderSize, x2 }, y = { y1, y1 + borderSize, y2 - borderSize, y2 };
		int[] u = { u1, u1 + borderSize, u2 - borderSize, u2 }, v = { v1, v1 + borderSize, v2 - borderSize, v2 };
		// Converts pixel texture coordinates to 0..1, here 1/256 for the panel's call.
		float s = 1F / textureSize;
		this.g.p.b(texture);
		bgd tessellator = bgd.a;
		tessellator.b();

		for (int i = 0; i < 3; i++)
		{
			for (int j = 0; j < 3; j++)
			{
				// Skips the middle cell, so 8 of the 9 quads are drawn.
				if (i != 1 || j != 1)
				{
					tessellator.a(x[i], y[j + 1], this.j, u[i] * s, v[j + 1] * s);
					tessellator.a(x[i + 1], y[j + 1], this.j, u[i + 1] * s, v[j + 1] * s);
					tessellator.a(x[i + 1], y[j], this.j, u[i + 1] * s, v[j] * s);
					tessellator.a(x[i], y[j], this.j, u[i] * s, v[j] * s);
				}
			}
		}

		tessellator.a();
	}
}
