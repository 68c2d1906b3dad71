/*
 * Supplies VoxelPlayer's default settings and writes a fresh voxelplayer.properties when ModConfig
 * asks for one. The static block fills the inherited defaults once, when the class initializes.
 * createConfig puts the same keys and values into the inherited config, creates the VoxelMods
 * folder under LiteLoader's mods folder if it is absent, and stores the values to propertiesFile.
 */
package com.evterex.voxelplayer;

import com.mumfrey.liteloader.core.LiteLoader;
import com.evterex.common.gui.ModConfig;

import java.io.File;
import java.io.FileWriter;

public class VoxelPlayerConfig extends ModConfig
{
    static {
        // Mirrors createConfig key for key, so a key added in one place belongs in the other too.
        defaults.setProperty("hideNames", "false");
        defaults.setProperty("showDistance", "true");
        defaults.setProperty("nameVisibilityRange", "256");
        defaults.setProperty("colorNamesByRank", "true");
        defaults.setProperty("displayBubbles", "true");
        defaults.setProperty("bubbleLife", "12");
        defaults.setProperty("showMyHat", "false");
        defaults.setProperty("nameScale", "0");
        defaults.setProperty("bubbleScale", "0");
        defaults.setProperty("myY", "0");
        defaults.setProperty("myX", "0");
        defaults.setProperty("myZ", "0");
        // Reads the static fields when this class initializes. LiteModVoxelPlayer.init builds the
        // config before assigning them, so these are the initial 0.2 and 1.8.
        defaults.setProperty("clampMinScale", String.valueOf(LiteModVoxelPlayer.clampMinScale));
        defaults.setProperty("clampMaxScale", String.valueOf(LiteModVoxelPlayer.clampMaxScale));
    }
    
    public VoxelPlayerConfig()
    {
        super("VoxelPlayer", "voxelplayer.properties");
    }

    @Override
    protected void createConfig()
    {
        File folder = new File(LiteLoader.getInstance().getModsFolder(), "VoxelMods");
        if (!folder.exists())
        {
            System.out.println("[" + this.modName + "]: No folder found, creating...");
            // mkdirs also creates any missing parent folders.
            folder.mkdirs();
        }
        try
        {
            config.setProperty("hideNames", "false");
            config.setProperty("showDistance", "true");
            config.setProperty("nameVisibilityRange", "256");
            config.setProperty("colorNamesByRank", "true");
            config.setProperty("displayBubbles", "true");
            config.setProperty("bubbleLife", "12");
            config.setProperty("showMyHat", "false");
            config.setProperty("nameScale", "0");
            config.setProperty("bubbleScale", "0");
            config.setProperty("myY", "0");
            config.setProperty("myX", "0");
            config.setProperty("myZ", "0");
            config.setProperty("clampMinScale", String.valueOf(LiteModVoxelPlayer.clampMinScale));
            config.setProperty("clampMaxScale", String.valueOf(LiteModVoxelPlayer.clampMaxScale));
            // try-with-resources closes the writer even if store throws. Any failure is passed to
            // displayErrorMessage and not rethrown.
            try (FileWriter writer = new FileWriter(propertiesFile))
            {
                config.store(writer, null);
            }
        }
        catch (Exception e)
        {
            displayErrorMessage(e.toString());
        }
    }

    @Override
    public String getOptionDisplayString(String binding)
    {
        // Returns an empty string for every binding.
        return "";
    }
}
