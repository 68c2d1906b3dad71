/*
 * Builds a settings panel with checkboxes for the general menu options, which are bound straight
 * to the mod config, and one checkbox per available transition, laid out in rows in a normal group
 * and a high-motion group. The per-transition checkboxes use this panel as their boolean provider,
 * so their state lives in two maps seeded from the config. High-motion names carry a "!" prefix,
 * which sends reads and toggles to the second map. When the panel is hidden, each map's enabled
 * names are joined with commas into a config property and the mod updates its registered
 * transitions.
 */
package com.evterex.voxelmenu;

import com.google.common.base.Joiner;
import com.evterex.common.gui.GuiVoxelBoxSettingsPanel;
import com.evterex.common.interfaces.IVoxelPropertyProviderBoolean;
import com.evterex.common.util.properties.VoxelPropertyCheckBox;
import com.evterex.common.util.properties.VoxelPropertyLabel;
import com.evterex.voxelmenu.fx.ScreenTransition;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.brp;

public class ConfigPanelVoxelMenu extends GuiVoxelBoxSettingsPanel implements IVoxelPropertyProviderBoolean {
    
    /**
     * Pending per-transition state keyed by transition name, written back to the config only in
     * onPanelHidden.
     */
    private Map<String, Boolean> transitions = new HashMap<String, Boolean>();
    private Map<String, Boolean> hiMotionTransitions = new HashMap<String, Boolean>();

    public ConfigPanelVoxelMenu() {
        this.config = VoxelMenuModCore.getConfig();

        this.properties.add(new VoxelPropertyLabel(brp.a("option.ui.title"), this.PANEL_LEFT + 15, this.PANEL_TOP + 10));

        this.properties.add(new VoxelPropertyCheckBox(this.config, VoxelMenuConfig.SHOWTPONMENU, brp.a("option.ui.rponmenu"), this.PANEL_LEFT + 20, this.PANEL_TOP + 26));
        this.properties.add(new VoxelPropertyCheckBox(this.config, VoxelMenuConfig.USEPRETTYINGAMEMENU, brp.a("option.ui.fancyingame"), this.PANEL_LEFT + 20, this.PANEL_TOP + 44));

        VoxelPropertyCheckBox transitions = new VoxelPropertyCheckBox(this.config, VoxelMenuConfig.TRANSITIONS, brp.a("option.ui.transitions"), this.PANEL_LEFT + 20, this.PANEL_TOP + 80);
        this.properties.add(transitions);

        VoxelPropertyCheckBox funky = new VoxelPropertyCheckBox(this.config, VoxelMenuConfig.FUNKY, brp.a("option.ui.randomtrans"), this.PANEL_LEFT + 20, this.PANEL_TOP + 98, transitions);
        this.properties.add(funky);
        int xPos = this.PANEL_LEFT + 30;
        int yPos = this.PANEL_TOP + 116;
        for (ScreenTransition transition : VoxelMenuModCore.mod.getAvailableTransitions()) {
            if (transition.isHighMotion()) {
                continue;
            }
            // Columns sit 90 apart starting at +30, so x takes 30, 120, 210, then 300, which is
            // past 240 and wraps to a new row 18 lower: three checkboxes per row.
            if (xPos > this.PANEL_LEFT + 240) {
                xPos = this.PANEL_LEFT + 30;
                yPos += 18;
            }
            this.transitions.put(transition.getName(), VoxelMenuModCore.getConfig().isTransitionEnabled(transition));
            // The provider here is this panel, not the config, so this checkbox reads and flips
            // its value through getBoolProperty and toggleOption.
            this.properties.add(new VoxelPropertyCheckBox(this, transition.getName(), brp.a("transition." + transition.getName()), xPos, yPos, funky));
            xPos += 90;

        }
        // Moves one row below the last normal-transition row before placing the high-motion
        // checkbox.
        yPos += 18;
        VoxelPropertyCheckBox himotion = new VoxelPropertyCheckBox(this.config, VoxelMenuConfig.HIMOTION, brp.a("option.ui.himotiontrans"), this.PANEL_LEFT + 30, yPos, funky);
        this.properties.add(himotion);
        xPos = this.PANEL_LEFT + 40;
        yPos += 18;
        for (ScreenTransition transition : VoxelMenuModCore.mod.getAvailableTransitions()) {
            if (!transition.isHighMotion()) {
                continue;
            }
            // Same wrap rule from a start of +40: 40, 130, 220, then 310 wraps, again three per
            // row.
            if (xPos > this.PANEL_LEFT + 240) {
                xPos = this.PANEL_LEFT + 40;
                yPos += 18;
            }
            this.hiMotionTransitions.put(transition.getName(), VoxelMenuModCore.getConfig().isTransitionEnabled(transition));
            // The "!" prefix keeps high-motion names apart from normal ones, so a name present in
            // both maps cannot collide.
            this.properties.add(new VoxelPropertyCheckBox(this, "!" + transition.getName(), brp.a("transition." + transition.getName()), xPos, yPos, himotion));
            xPos += 90;

        }
        // Content ends one row below the last placed checkbox.
        this.contentHeight = yPos + 18;

    }

    @Override
    public String getPanelTitle() {
        return brp.a("option.screen.title");
    }

    @Override
    public void onPanelHidden() {
        List<String> enabledTransitions = this.getEnabledTransitions(this.transitions);
        VoxelMenuModCore.getConfig().setProperty(VoxelMenuConfig.ENABLED_TRANSITIONS, Joiner.on(',').join(enabledTransitions));
        List<String> enabledHiTransitions = this.getEnabledTransitions(this.hiMotionTransitions);
        VoxelMenuModCore.getConfig().setProperty(VoxelMenuConfig.ENABLED_HIMOTION_TRANSITIONS, Joiner.on(',').join(enabledHiTransitions));
        // Runs after both properties are set so the mod sees the new lists.
        VoxelMenuModCore.mod.updateRegisteredTransitions();
    }

    /**
     * The result follows HashMap iteration order, so the joined order is not fixed; it is an empty
     * list when nothing is enabled.
     */
    public List<String> getEnabledTransitions(Map<String, Boolean> transitions) {
        List<String> enabledTransitions = new ArrayList<String>();
        for (Map.Entry<String, Boolean> transition : transitions.entrySet()) {
            if (transition.getValue()) {
                enabledTransitions.add(transition.getKey());
            }
        }
        return enabledTransitions;
    }

    @Override
    public String getStringProperty(String propertyName) {
        return null;
    }

    @Override
    public boolean getBoolProperty(String propertyName) {
        // Strips the prefix before the lookup because the high-motion map stores bare names.
        if (propertyName.startsWith("!")) {
            return this.hiMotionTransitions.get(propertyName.substring(1));
        } else {
            return this.transitions.get(propertyName);
        }
    }

    @Override
    public String getDefaultPropertyValue(String propertyName) {
        return null;
    }

    @Override
    public String getOptionDisplayString(String propertyName) {
        return null;
    }

    @Override
    public void toggleOption(String propertyName) {
        // Reads the current value through getBoolProperty, so the same prefix routing applies to
        // both the read and the write.
        boolean newValue = !this.getBoolProperty(propertyName);
        if (propertyName.startsWith("!")) {
            this.hiMotionTransitions.put(propertyName.substring(1), newValue);
        } else {
            this.transitions.put(propertyName, newValue);
        }
    }

    /**
     * Values change only through toggleOption; this call leaves both maps unchanged.
     */
    @Override
    public void setProperty(String propertyName, boolean value) {
    }

}
