package com.evterex.voxelmenu.controls;

import com.evterex.voxelmenu.CustomScreenEntry;

import unnamed.bao;
import unnamed.bdw;

public class GuiButtonCustomScreen extends GuiButtonMainMenu
{
    private Class<? extends bdw> screenClass;

    /**
     * Creates a new {@link GuiButtonCustomScreen} using given parameters as its new Values
     *
     * @param buttonId          The new Id of the Button
     * @param customScreenEntry The {@link com.evterex.voxelmenu.CustomScreenEntry} of this Button
     */
    public GuiButtonCustomScreen(int buttonId, CustomScreenEntry customScreenEntry)
    {
        super(buttonId, customScreenEntry.getScreenText());
        this.screenClass = customScreenEntry.getScreenClass();
    }

    public void invoke(bao minecraft)
    {
        try
        {
            // A new screen is built on every click, so no screen state carries over between
            // clicks; the class needs a no-argument constructor or the click does nothing.
            bdw customScreen = this.screenClass.newInstance();
            minecraft.a(customScreen);
        }
        catch (Exception ex)
        {
            // The screen could not be created; the click is ignored
        }
    }
}
