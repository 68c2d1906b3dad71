/*
 * Dialog with two checkboxes: one for showing the texture-packs button on the main menu and one
 * for using the custom texture-packs screen. InitDialog seeds each box from the current
 * GuiMainMenuVoxelBox setting, and OnSubmit writes both states back. ValidateDialog always
 * accepts, so submission never blocks.
 */
package com.evterex.voxelmenu.options;

import com.evterex.voxelmenu.GuiMainMenuVoxelBox;
import com.evterex.voxelmenu.libeq2.GuiCheckBox;
import com.evterex.voxelmenu.libeq2.GuiDialogBox;

import unnamed.axr;

public class GuiDialogBoxTexturePackGuiOptions extends GuiDialogBox
{
	public GuiDialogBoxTexturePackGuiOptions(axr localScreen, int dialogWidth, int dialogHeight, String title)
	{
		super(localScreen, dialogWidth, dialogHeight, title);
	}
	
	private GuiCheckBox chkTexturePacksButton, chkTexturePacksGUI;
	
	protected void InitDialog()
	{
		// Ids 100 and 101 tell the boxes apart; they sit 20 units apart below the dialog origin.
		k.add(chkTexturePacksButton = new GuiCheckBox(100, dialogX + 10, dialogY + 16, "Show \"Texture Packs\" button on main menu", GuiMainMenuVoxelBox.showTexturePacksButton()));
		k.add(chkTexturePacksGUI = new GuiCheckBox(101, dialogX + 10, dialogY + 36, "Use fancy \"Texture Packs\" GUI", GuiMainMenuVoxelBox.useCustomTexturePackScreen()));
	}
	
	@Override
	public void OnSubmit()
	{
		GuiMainMenuVoxelBox.setShowTexturePacksButton(chkTexturePacksButton.checked);
		GuiMainMenuVoxelBox.setUseCustomTexturePackScreen(chkTexturePacksGUI.checked);
	}
	
	@Override
	public boolean ValidateDialog()
	{
		return true;
	}
}
