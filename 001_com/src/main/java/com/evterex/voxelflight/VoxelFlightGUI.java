/*
 * Builds the flight settings panel. The constructor binds the panel to the config from
 * LiteModVoxelFlight. It then fills the inherited properties list with labels, float fields, key
 * bindings, check boxes and a toggle button, each placed at a fixed offset from PANEL_LEFT and
 * PANEL_TOP. The up and down bindings are also kept in fields. Each frame, the overridden a method
 * uses them to hide either binding when useJump or useSneak is set, to draw its disabled form with
 * a key code read from this.g, and then to let the superclass draw the whole panel.
 */
package com.evterex.voxelflight;

import com.evterex.common.gui.GuiVoxelBoxSettingsPanel;
import com.evterex.common.gui.VoxelPropertyCheckBox;
import com.evterex.common.gui.VoxelPropertyFloatField;
import com.evterex.common.gui.VoxelPropertyKeyBinding;
import com.evterex.common.gui.VoxelPropertyLabel;
import com.evterex.common.gui.VoxelPropertyToggleButton;

public class VoxelFlightGUI extends GuiVoxelBoxSettingsPanel
{
	/**
	 * Held here as well as in the properties list because a(int,int,float) changes their
	 * visibility every frame.
	 */
	private VoxelPropertyKeyBindingEx keyBindUp;
	private VoxelPropertyKeyBindingEx keyBindDown;



	public VoxelFlightGUI()
	{
		this.config = LiteModVoxelFlight.getConfig();

		// The two columns start 150 pixels apart, and every float field is COLUMN_WIDTH wide.
		final int COLUMN1 = 20;
		final int COLUMN2 = 170;
		final int COLUMN_WIDTH = 74;

		// Rows step down by ROW_SPACING from each section start. For example, the third top row
		// sits at PANEL_TOP + 26 + 20*2 = PANEL_TOP + 66. The key section starts at 106, below the
		// Key Bindings label at 90.
		final int TOP_SECTION = 26;
		final int ROW_SPACING = 20;
		final int BOTTOM_SECTION = 106;


		this.properties.add(new VoxelPropertyLabel(this, "Flight Settings", PANEL_LEFT + 15, PANEL_TOP + 10));
		this.properties.add(new VoxelPropertyLabel(this, "Key Bindings", PANEL_LEFT + 15, PANEL_TOP + 90));


		// Left side: properties
		this.properties.add(new VoxelPropertyFloatField(this, "flySpeed", "Fly", PANEL_LEFT + COLUMN1, PANEL_TOP + TOP_SECTION, COLUMN_WIDTH));
		this.properties.add(new VoxelPropertyFloatField(this, "flySpeedVert", "Fly Up/Down", PANEL_LEFT + COLUMN1, PANEL_TOP + TOP_SECTION + ROW_SPACING, COLUMN_WIDTH));
		this.properties.add(new VoxelPropertyFloatField(this, "runSpeedMod", "Run Modified", PANEL_LEFT + COLUMN1, PANEL_TOP + TOP_SECTION + ROW_SPACING * 2, COLUMN_WIDTH));

		// Right side: properties (speed multipliers)
		this.properties.add(new VoxelPropertyFloatField(this, "flySpeedMod", "Fly Modified", PANEL_LEFT + COLUMN2, PANEL_TOP + TOP_SECTION, COLUMN_WIDTH));
		this.properties.add(new VoxelPropertyFloatField(this, "flySpeedBoost", "Sprint Modifier", PANEL_LEFT + COLUMN2, PANEL_TOP + TOP_SECTION + ROW_SPACING, COLUMN_WIDTH));
		this.properties.add(new VoxelPropertyFloatField(this, "jumpSpeedMod", "Jump Modified", PANEL_LEFT + COLUMN2, PANEL_TOP + TOP_SECTION + ROW_SPACING * 2, COLUMN_WIDTH));


		// Left side: keys
		this.properties.add(new VoxelPropertyKeyBinding(this, "flyKey", "Fly", PANEL_LEFT + COLUMN1, PANEL_TOP + BOTTOM_SECTION));
		
		// The assignment inside add puts the same instance in both the field and the list, so
		// visibility set in a(...) reaches the control the superclass draws.
		this.properties.add(this.keyBindUp = new VoxelPropertyKeyBindingEx(this, "upKey", "Fly Up", PANEL_LEFT +COLUMN1, PANEL_TOP + BOTTOM_SECTION + ROW_SPACING));
		this.properties.add(this.keyBindDown = new VoxelPropertyKeyBindingEx(this, "downKey", "Fly Down", PANEL_LEFT + COLUMN1, PANEL_TOP + BOTTOM_SECTION + ROW_SPACING * 2));
		
		this.properties.add(new VoxelPropertyKeyBinding(this, "speedKey", "Speed", PANEL_LEFT + COLUMN1, PANEL_TOP + BOTTOM_SECTION + ROW_SPACING * 3));
		this.properties.add(new VoxelPropertyKeyBinding(this, "cineKey", "Cinematic", PANEL_LEFT + COLUMN1, PANEL_TOP + BOTTOM_SECTION + ROW_SPACING * 4));

		// Right side: keys and options
		this.properties.add(new VoxelPropertyKeyBinding(this, "noclipKey", "NoClip", PANEL_LEFT + COLUMN2, PANEL_TOP + BOTTOM_SECTION));

		// Check boxes sit 2 pixels lower than the key bindings in the same row. useJump and
		// useSneak are the flags read in a(...) to hide the Fly Up and Fly Down bindings.
		this.properties.add(new VoxelPropertyCheckBox(this, "useJump", "Use \247bJUMP\247r key", PANEL_LEFT + COLUMN2, PANEL_TOP + BOTTOM_SECTION + ROW_SPACING + 2));
		this.properties.add(new VoxelPropertyCheckBox(this, "useSneak", "Use \247bSNEAK\247r key", PANEL_LEFT + COLUMN2, PANEL_TOP + BOTTOM_SECTION + ROW_SPACING * 2 + 2));
		this.properties.add(new VoxelPropertyCheckBox(this, "speedToggle", "Speed is toggle", PANEL_LEFT + COLUMN2, PANEL_TOP + BOTTOM_SECTION + ROW_SPACING * 3 + 2));
		this.properties.add(new VoxelPropertyToggleButton(this, "sprintMode", "Sprint mode", PANEL_LEFT + COLUMN2, PANEL_TOP + BOTTOM_SECTION + ROW_SPACING * 4));
	}

	/*## VANILLA : a(int,int,float) -> drawScreen(int,int,float) [MCP/SRG]*/
	@Override
	public void a(int mouseX, int mouseY, float partialTicks)
	{
		// These flags are read on every draw, so ticking a box changes which control appears on
		// the next frame without rebuilding the panel.
		this.keyBindUp.setVisible(!this.getConfig().getBoolProperty("useJump"));
		this.keyBindDown.setVisible(!this.getConfig().getBoolProperty("useSneak"));

		// drawDisabled draws nothing while a binding is visible, so only a hidden binding gets the
		// greyed-out form.
		this.keyBindUp.drawDisabled(this.g.z.M.d);
		this.keyBindDown.drawDisabled(this.g.z.Q.d);

		// The superclass draws last, after this frame's visibility flags are set.
		super.a(mouseX, mouseY, partialTicks);
	}
}
