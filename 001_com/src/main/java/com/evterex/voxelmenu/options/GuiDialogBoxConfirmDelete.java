package com.evterex.voxelmenu.options;

import com.evterex.voxelmenu.libeq2.GuiDialogBoxConfirm;

public class GuiDialogBoxConfirmDelete extends GuiDialogBoxConfirm
{
	private GuiTexturePacks texturePacksScreen;
	
	public GuiDialogBoxConfirmDelete(GuiTexturePacks localScreen, String title, String question_line1, String question_line2, Integer meta)
	{
		super(localScreen, title, question_line1, question_line2, meta);
		this.texturePacksScreen = localScreen;
	}
	
	public void OnSubmit()
	{
		try
		{
			// Metadata is cast to Integer; a failed cast or any error from the delete is swallowed
			// here.
			texturePacksScreen.deleteTexturePack((Integer)GetMetaData());
		}
		catch (Exception ex) {}
	}
}
