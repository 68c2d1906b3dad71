/*
 * Confirmation dialog that, when submitted, asks the texture-packs screen to delete the pack
 * identified by the Integer metadata. Any exception from the cast or the deletion is swallowed.
 */
package com.evterex.voxelmenu.options;

import com.evterex.voxelmenu.libeq2.GuiDialogBoxConfirm;

public class GuiDialogBoxConfirmDelete extends GuiDialogBoxConfirm
{
	private GuiTexturePacks texturePacksScreen;
	
	public GuiDialogBoxConfirmDelete(GuiTexturePacks localScreen, String title, String questionLine1, String questionLine2, Integer meta)
	{
		super(localScreen, title, questionLine1, questionLine2, meta);
		this.texturePacksScreen = localScreen;
	}
	
	public void OnSubmit()
	{
		try
		{
			texturePacksScreen.deleteTexturePack((Integer)GetMetaData());
		}
		catch (Exception ex) {}
	}
}
