/*
 * Keeps titles and panel classes in two lists with matching indices, so index n of titles labels
 * the class at index n of panels; a class added twice gets two tabs.
 */
package com.evterex.common.gui;

import java.util.ArrayList;
import java.util.List;

/**
 * The mods' settings panels, in the order they were added. Each panel shows one tab per entry.
 */
public class SettingsPanelManager
{
	static final List<String> titles = new ArrayList<String>();
	static final List<Class> panels = new ArrayList<Class>();

	public static void addSettingsPanel(String title, Class panelClass)
	{
		titles.add(title);
		panels.add(panelClass);
	}

	/** A new instance of the first panel added, or null when there is none */
	public static GuiVoxelBoxSettingsPanel getFirstPanel()
	{
		return panels.isEmpty() ? null : createPanel(0);
	}

	static GuiVoxelBoxSettingsPanel createPanel(int index)
	{
		try
		{
			// Needs a no-argument constructor; any reflective failure is rethrown unchecked.
			return (GuiVoxelBoxSettingsPanel)panels.get(index).newInstance();
		}
		catch (Exception e)
		{
			throw new RuntimeException(e);
		}
	}
}
