/*
 * A two-checkbox dialog for the resource-packs options: the boxes start from the saved config, OK
 * writes both back with a file save on each write, and Cancel changes nothing. The main-menu
 * button appears or vanishes the next time that menu builds its buttons. The fancy-screen choice
 * applies on the next clock tick that sees the game's screen.
 */
package com.evterex.voxelmenu.dialogs;

import com.evterex.voxelmenu.VoxelMenuConfig;
import com.evterex.voxelmenu.VoxelMenuModCore;
import com.evterex.voxelmenu.libeq2.GuiCheckBox;
import com.evterex.voxelmenu.libeq2.GuiDialogBox;

import unnamed.bdw;

public class GuiDialogBoxResourcePackGuiOptions extends GuiDialogBox
{
	public GuiDialogBoxResourcePackGuiOptions(bdw localScreen, int dialogWidth, int dialogHeight, String title)
	{
		super(localScreen, dialogWidth, dialogHeight, title);
	}

	private GuiCheckBox chkResourcePacksButton, chkResourcePacksGUI;

	protected void InitDialog()
	{
		// Each checkbox starts from the current saved setting.
		VoxelMenuConfig config = VoxelMenuModCore.getConfig();
		// Ids 100 and 101 stay clear of the ids 0 and 1 that the base class gives OK and Cancel.
		n.add(chkResourcePacksButton = new GuiCheckBox(100, dialogX + 10, dialogY + 16, "Show \"Resource Packs\" button on main menu", config.getBoolProperty(VoxelMenuConfig.SHOWTPONMENU)));
		n.add(chkResourcePacksGUI = new GuiCheckBox(101, dialogX + 10, dialogY + 36, "Use fancy \"Resource Packs\" GUI", config.getBoolProperty(VoxelMenuConfig.USEPRETTYTPSCREEN)));
	}

	@Override
	public void OnSubmit()
	{
		// Both settings are written back, whether or not either box was toggled.
		VoxelMenuModCore.getConfig().setProperty(VoxelMenuConfig.SHOWTPONMENU, chkResourcePacksButton.checked);
		VoxelMenuModCore.getConfig().setProperty(VoxelMenuConfig.USEPRETTYTPSCREEN, chkResourcePacksGUI.checked);
	}

	@Override
	public boolean ValidateDialog()
	{
		return true;
	}
}
