/*
 * Pairs a button caption with a screen class. The main menu reads the mod core's list of these
 * entries and gives each one its own button.
 */
package com.evterex.voxelmenu;

import unnamed.bdw;

/**
 * A screen that gets its own button on the main menu.
 */
public class CustomScreenEntry {
    private final String screenText;
    private final Class<? extends bdw> screenClass;

    public CustomScreenEntry(String screenText, Class<? extends bdw> screenClass) {
        this.screenText = screenText;
        this.screenClass = screenClass;
    }

    public String getScreenText() {
        return this.screenText;
    }

    public Class<? extends bdw> getScreenClass() {
        return this.screenClass;
    }
}
