/*
 * Builds the VoxelPlayer settings panel as a fixed list of controls, each bound to a config key by
 * name and placed relative to PANEL_LEFT and PANEL_TOP. Two labels head a name section and a
 * chat-bubble section. Controls sit in a column 30 px in or one 180 px in, while sliders start at
 * the panel edge.
 */
package com.evterex.voxelplayer;

import com.evterex.common.gui.GuiVoxelBoxSettingsPanel;
import com.evterex.common.gui.VoxelPropertyCheckBox;
import com.evterex.common.gui.VoxelPropertyIntField;
import com.evterex.common.gui.VoxelPropertyLabel;
import com.evterex.common.gui.VoxelPropertySlider;

public class VoxelPlayerGUI extends GuiVoxelBoxSettingsPanel
{
    public VoxelPlayerGUI()
    {
        // Uses LiteModVoxelPlayer's static config, so init must have run before the panel is
        // built, and each key below must be one that config holds.
        this.config = LiteModVoxelPlayer.getConfig();
        int col1 = 30;
        int col2 = 180;
        properties.add(new VoxelPropertyLabel(this, "Name Settings", (PANEL_LEFT + 15), (PANEL_TOP + 10)));
        properties.add(new VoxelPropertyLabel(this, "Chat Bubble Settings", (PANEL_LEFT + 15), (PANEL_TOP + 64)));
        properties.add(new VoxelPropertyCheckBox(this, "hideNames", "Hide Name", (PANEL_LEFT + col1), (PANEL_TOP + 24)));
        properties.add(new VoxelPropertyCheckBox(this, "colorNamesByRank", "Colour Names", (PANEL_LEFT + col1), (PANEL_TOP + 42)));
        properties.add(new VoxelPropertyCheckBox(this, "displayBubbles", "Show Chat Bubbles", (PANEL_LEFT + col1), (PANEL_TOP + 80)));
        properties.add(new VoxelPropertyCheckBox(this, "showDistance", "Show Distance", (PANEL_LEFT + col2), (PANEL_TOP + 24)));
        // Listed before nameScale but placed lower, at 126 against 100; list order does not set
        // vertical position.
        properties.add(new VoxelPropertySlider(this, "bubbleScale", "Bubble Size", (PANEL_LEFT), (PANEL_TOP + 126)));
        properties.add(new VoxelPropertySlider(this, "nameScale", "Name Size", (PANEL_LEFT), (PANEL_TOP + 100)));
        // Only the Y slider carries the "Player Scale" label. X and Z pass null and sit 18 px
        // further down each, and all three are given minScale and maxScale as their range.
        properties.add(new VoxelPropertySlider(this, "myY", "Player Scale", " Y", null, (PANEL_LEFT), (PANEL_TOP + 152), LiteModVoxelPlayer.minScale, LiteModVoxelPlayer.maxScale));
        properties.add(new VoxelPropertySlider(this, "myX", null, " X", null, (PANEL_LEFT), (PANEL_TOP + 170), LiteModVoxelPlayer.minScale, LiteModVoxelPlayer.maxScale));
        properties.add(new VoxelPropertySlider(this, "myZ", null, " Z", null, (PANEL_LEFT), (PANEL_TOP + 188), LiteModVoxelPlayer.minScale, LiteModVoxelPlayer.maxScale));
        properties.add(new VoxelPropertyIntField(this, "bubbleLife", "Lifespan", (PANEL_LEFT + col2), (PANEL_TOP + 80), 50));
    }
}
