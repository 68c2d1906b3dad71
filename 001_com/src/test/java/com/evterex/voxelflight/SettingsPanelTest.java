package com.evterex.voxelflight;

import static org.junit.jupiter.api.Assertions.*;

import com.evterex.common.gui.*;

import net.minecraft.client.Minecraft;

import org.junit.jupiter.api.Test;
import org.lwjgl.input.Keyboard;

import unnamed.awg;
import unnamed.axr;

class SettingsPanelTest
{
	static final Minecraft mc = Minecraft.start("com.evterex.voxelflight.LiteModVoxelFlight,com.evterex.voxelmenu.LiteModVoxelMenu,com.evterex.voxelplayer.LiteModVoxelPlayer");
	static final ModConfig config = LiteModVoxelFlight.getConfig();

	static VoxelProperty find(GuiVoxelBoxSettingsPanel panel, String binding)
	{
		for (VoxelProperty p : panel.properties)
			if (binding.equals(p.binding))
				return p;
		return null;
	}

	/** clicks the control's box (x + 100) or, for a check box, the box itself */
	static void click(GuiVoxelBoxSettingsPanel panel, String binding)
	{
		VoxelProperty p = find(panel, binding);
		panel.click(p.xPos + (p instanceof VoxelPropertyCheckBox ? 4 : 100), p.yPos + 4, 0);
	}

	static void type(axr screen, String text)
	{
		for (char c : text.toCharArray())
			screen.type(c, c == '\b' ? Keyboard.KEY_BACK : 0);
	}

	static GuiVoxelBoxSettingsPanel open()
	{
		GuiVoxelBoxSettingsPanel panel = SettingsPanelManager.getFirstPanel();
		mc.a(panel);
		return panel;
	}

	@Test
	void flightPanelSavesEachChange()
	{
		GuiVoxelBoxSettingsPanel panel = open();
		assertTrue(panel instanceof VoxelFlightGUI);
		awg tab = (awg) panel.k.get(0);
		assertEquals("Flight", tab.e);
		assertFalse(tab.g, "the open panel's tab is the current one");

		click(panel, "flySpeed");
		type(panel, "\b\b\b\b\b\b\b\b0.75");
		click(panel, "flyKey");
		panel.type('g', Keyboard.KEY_G);
		boolean jump = config.getBoolProperty("useJump"), sprint = config.getBoolProperty("sprintMode");
		click(panel, "useJump");
		click(panel, "sprintMode");

		VoxelFlightConfig read = new VoxelFlightConfig();
		assertEquals(0.75F, read.getFloatProperty("flySpeed"));
		assertEquals(Keyboard.KEY_G, read.getIntProperty("flyKey"));
		assertEquals(!jump, read.getBoolProperty("useJump"));
		assertEquals(!sprint, read.getBoolProperty("sprintMode"));
		mc.runFrame();
		assertEquals(Keyboard.KEY_G, LiteModVoxelFlight.flyKey.d, "the fly key follows the setting");
	}

	@Test
	void upAndDownShowJumpAndSneakWhenUsed()
	{
		config.setProperty("useJump", true);
		config.setProperty("useSneak", false);
		GuiVoxelBoxSettingsPanel panel = open();
		panel.a(0, 0, 0);
		assertEquals(mc.z.M.d, ((VoxelPropertyKeyBindingEx) find(panel, "upKey")).getDisabledKeyCode());
		assertEquals(0, ((VoxelPropertyKeyBindingEx) find(panel, "downKey")).getDisabledKeyCode());
	}

	@Test
	void keyBindingTakesTheNextKeyOnlyAfterAClick()
	{
		GuiVoxelBoxSettingsPanel panel = open();
		config.setProperty("cineKey", Keyboard.KEY_X);
		click(panel, "cineKey");
		panel.type('\033', Keyboard.KEY_ESCAPE);
		assertSame(panel, mc.s, "escape only cancels the capture");
		panel.type('j', Keyboard.KEY_J);
		assertEquals(Keyboard.KEY_X, config.getIntProperty("cineKey"));
		click(panel, "cineKey");
		panel.type('j', Keyboard.KEY_J);
		assertEquals(Keyboard.KEY_J, config.getIntProperty("cineKey"));
	}

	@Test
	void numberFieldsStoreOnlyNumbers()
	{
		GuiVoxelBoxSettingsPanel panel = open();
		panel.properties.add(new VoxelPropertyIntField(panel, "noclipKey", "NoClip", 0, 0, 50));
		config.setProperty("flySpeedVert", 0.5F);
		config.setProperty("noclipKey", 49);
		click(panel, "flySpeedVert");
		type(panel, "x2");
		assertEquals(0.52F, config.getFloatProperty("flySpeedVert"), "letters are not typed");
		type(panel, ".3");
		assertEquals(0.52F, new VoxelFlightConfig().getFloatProperty("flySpeedVert"), "0.52.3 is not stored");
		panel.click(70, 4, 0);
		click(panel, "flySpeedVert");
		type(panel, "\b");
		assertEquals(0.5F, config.getFloatProperty("flySpeedVert"), "leaving the field showed the stored value again");
		panel.click(70, 4, 0);
		type(panel, "-");
		assertEquals(49, config.getIntProperty("noclipKey"));
		type(panel, "\b\b\b-7");
		assertEquals(-7, config.getIntProperty("noclipKey"));
		config.setProperty("noclipKey", 49);
	}
}
