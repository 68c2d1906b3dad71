/*
 * Keeps the menu's settings in a Properties object backed by a separate defaults table, so any key
 * missing from the file falls back to a built-in value. The constructor loads the file when it
 * exists, or otherwise writes a fresh one from the defaults. Every setter saves the whole file at
 * once. Booleans are parsed from their strings, and the two transition lists are comma-separated
 * names.
 */
package com.evterex.voxelmenu;

import com.evterex.common.interfaces.IVoxelPropertyProviderBoolean;
import com.evterex.voxelmenu.fx.ScreenTransition;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.Arrays;
import java.util.Properties;

/**
 * The menu settings, kept in a properties file in the game folder.
 */
public class VoxelMenuConfig implements IVoxelPropertyProviderBoolean {
    public static final String SHOWTPONMENU = "showResourcePacksOnMenu";
    public static final String USEPRETTYINGAMEMENU = "useFancyInGameMenu";
    public static final String USEPRETTYTPSCREEN = "useFancyResourcePacksScreen";
    public static final String TRANSITIONS = "transitions";
    public static final String FUNKY = "randomTransitions";
    public static final String HIMOTION = "highMotionTransitions";
    public static final String ENABLED_TRANSITIONS = "enabledTransitions";
    public static final String ENABLED_HIMOTION_TRANSITIONS = "enabledHighMotionTransitions";

    /**
     * Written only in the constructor. The config table falls back to it on lookup for any key it
     * lacks.
     */
    private final Properties defaults = new Properties();
    private final Properties config;
    private final File propertiesFile;

    public VoxelMenuConfig(File propertiesFile) {
        this.propertiesFile = propertiesFile;
        this.defaults.setProperty(SHOWTPONMENU, "true");
        this.defaults.setProperty(USEPRETTYINGAMEMENU, "true");
        this.defaults.setProperty(USEPRETTYTPSCREEN, "true");
        this.defaults.setProperty(TRANSITIONS, "true");
        this.defaults.setProperty(FUNKY, "false");
        this.defaults.setProperty(HIMOTION, "false");
        this.defaults.setProperty(ENABLED_TRANSITIONS, "");
        this.defaults.setProperty(ENABLED_HIMOTION_TRANSITIONS, "");
        this.config = new Properties(this.defaults);

        // On a read failure the error is printed and the object keeps working, falling back to the
        // defaults for any key that was not read.
        if (propertiesFile.exists()) {
            try {
                FileReader reader = new FileReader(propertiesFile);
                this.config.load(reader);
                reader.close();
            } catch (IOException ex) {
                System.err.println("VoxelMenu: could not read " + propertiesFile + ": " + ex);
            }
        } else {
            // Copying the defaults in makes store write every key, because Properties.store leaves
            // out entries held only in the defaults table.
            this.config.putAll(this.defaults);
            this.save();
        }
    }

    public void save() {
        try {
            FileWriter writer = new FileWriter(this.propertiesFile);
            this.config.store(writer, "VoxelMenu settings");
            writer.close();
        } catch (IOException ex) {
            System.err.println("VoxelMenu: could not write " + this.propertiesFile + ": " + ex);
        }
    }

    @Override
    public String getStringProperty(String property) {
        return this.config.getProperty(property);
    }

    @Override
    public boolean getBoolProperty(String property) {
        // Anything other than "true", in any letter case, reads as false. That includes a key that
        // has neither a value nor a default.
        return Boolean.parseBoolean(this.getStringProperty(property));
    }

    @Override
    public String getDefaultPropertyValue(String property) {
        return this.defaults.getProperty(property);
    }

    @Override
    public String getOptionDisplayString(String property) {
        return this.getBoolProperty(property) ? "ON" : "OFF";
    }

    @Override
    public void toggleOption(String property) {
        // Goes through setProperty, so each toggle is saved to disk at once.
        this.setProperty(property, !this.getBoolProperty(property));
    }

    @Override
    public void setProperty(String property, boolean value) {
        this.setProperty(property, String.valueOf(value));
    }

    public void setProperty(String property, String value) {
        // Every change rewrites the whole file immediately, with no batching.
        this.config.setProperty(property, value);
        this.save();
    }

    /**
     * Whether the transition's name is in the comma list of its kind that the settings panel writes.
     */
    public boolean isTransitionEnabled(ScreenTransition transition) {
        String list = this.getStringProperty(transition.isHighMotion() ? ENABLED_HIMOTION_TRANSITIONS : ENABLED_TRANSITIONS);
        // The match is exact and case-sensitive against each comma-separated entry: "a,tiles1"
        // enables tiles1, but "a, tiles1" does not.
        return Arrays.asList(list.split(",")).contains(transition.getName());
    }
}
