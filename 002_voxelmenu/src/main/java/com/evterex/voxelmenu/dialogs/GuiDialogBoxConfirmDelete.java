/*
 * A confirm dialog for the resource-packs screen. On submit it casts the metadata given at
 * construction to an Integer and asks that screen to delete the pack at that index.
 */
package com.evterex.voxelmenu.dialogs;

import com.evterex.voxelmenu.libeq2.GuiDialogBoxConfirm;
import com.evterex.voxelmenu.options.GuiResourcePacks;

public class GuiDialogBoxConfirmDelete extends GuiDialogBoxConfirm
{
	private GuiResourcePacks resourcePacksScreen;

	public GuiDialogBoxConfirmDelete(GuiResourcePacks localScreen, String title, String questionLine1, String questionLine2, Integer meta)
	{
		super(localScreen, title, questionLine1, questionLine2, meta);
		this.resourcePacksScreen = localScreen;
	}

	public void OnSubmit()
	{
		try
		{
			// Metadata is the pack's tile index.
			resourcePacksScreen.deleteResourcePack((Integer)GetMetaData());
		}
		catch (Exception ex) {}
	}
}
