package com.evterex.voxelmenu.modinfo;

import com.evterex.voxelmenu.GuiMainMenuVoxelBox;
import com.evterex.voxelmenu.IPanoramaRenderer;

import java.io.File;
import java.io.InputStream;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipInputStream;

import net.minecraft.client.Minecraft;

import org.lwjgl.input.Keyboard;

import unnamed.awg;
import unnamed.awv;
import unnamed.axr;
import unnamed.axy;
import unnamed.bp;

public class GuiModInfo extends axr {

    private GuiModInfoSlot guiModInfoSlot;
    private axr parentScreen;
    private IPanoramaRenderer panoramaRenderer;
    private String screenTitle;
    /**
     * Filled once by the constructor; GuiModInfoSlot holds this same list object, so both use the
     * same indices.
     */
    public ArrayList mods;
    private ModInterface selectedMod;
    /**
     * Last index passed to selectModIndex, -1 until then; it can keep an out-of-range value while
     * selectedMod is null.
     */
    private int selected = -1;
    private int listWidth;
    public String path;
    public String modspath;
    public String jarpath;
    private float partialTicks;

    public GuiModInfo(GuiMainMenuVoxelBox guiscreen) {
        this.screenTitle = "Mod Information";
        this.parentScreen = guiscreen;
        this.panoramaRenderer = GuiMainMenuVoxelBox.getPanoramaRenderer();
        this.mods = new ArrayList();
        // One try covers all three sources, so an exception (for example a broken .litemod) ends
        // loading there: entries already added stay, and later files and sources are skipped.
        try {
            path = (Minecraft.b().getCanonicalPath() + File.separator + "mods" + File.separator + "VoxelModPack" + File.separator + "ModsInfo").trim();
            modspath = (Minecraft.b().getCanonicalPath() + File.separator + "mods").trim();
            jarpath = (Minecraft.b() + File.separator + "bin").trim();
            File folderpath = new File(path);
            File[] fListpath = folderpath.listFiles();
            if (fListpath != null) {
                for (File filepath : fListpath) {

                    if (filepath.isFile() && filepath.getName().endsWith(".txt")) {
                        // ModInfo(File) opens configPath plus the file name, which is this same
                        // folder, so only the name matters.
                        mods.add(new ModInfo(new File(path + File.separator + filepath.getName())));
                    }

                }
            }
            File foldermodspath = new File(modspath);
            File[] fListmodspath = foldermodspath.listFiles();
            if (fListmodspath != null) {
                for (File filemodspath : fListmodspath) {

                    if (filemodspath.isFile() && filemodspath.getName().endsWith(".litemod")) {
                        ZipFile litemod = new ZipFile(new File(modspath + File.separator + filemodspath.getName()));
                        ZipEntry info = litemod.getEntry("info.txt");
                        if (info != null) {
                            InputStream litemodinfo = litemod.getInputStream(info);
                            if (litemodinfo != null)
                                mods.add(new ModInfo(litemodinfo));
                        }
                        litemod.close();
                    }
                }
            }

            File jar = null;
            // Uses the code-source location first; otherwise takes the jar from the class resource
            // path, where the text before '!' names the archive.
            if (Minecraft.class.getProtectionDomain().getCodeSource().getLocation() != null) {
                jar = new File(Minecraft.class.getProtectionDomain().getCodeSource().getLocation().toURI());
            } else {
                String reflectionClassPath = Minecraft.class.getResource("/net/minecraft/client/Minecraft.class").getPath();
                if (reflectionClassPath.indexOf('!') > -1) {
                    reflectionClassPath = URLDecoder.decode(reflectionClassPath, "UTF-8");
                    // Skips the five-character scheme prefix, e.g.
                    // file:/games/mc.jar!/net/minecraft/client/Minecraft.class gives
                    // /games/mc.jar.
                    jar = new File(reflectionClassPath.substring(5, reflectionClassPath.indexOf('!')));
                }
            }

            if (jar != null) {
                ZipInputStream zip = new ZipInputStream(jar.toURL().openStream());
                ZipEntry zipEntry = null;
                // The stream only supplies entry names; each matching entry is read through its
                // own ZipFile, opened and closed per match.
                while ((zipEntry = zip.getNextEntry()) != null) {

                    if (zipEntry.getName().startsWith("ModsInfo/") && zipEntry.getName().endsWith(".txt")) {
                        ZipFile jarfile = new ZipFile(jar);
                        ZipEntry info = jarfile.getEntry(zipEntry.getName());
                        if (info != null) {
                            InputStream modinfo = jarfile.getInputStream(info);
                            if (modinfo != null)
                                mods.add(new ModInfo(modinfo));

                        }
                        jarfile.close();
                    }
                }
                zip.close();
            }
        } catch (Exception ex) {
            // Errors while loading mod information are ignored
        }
    }

    @Override
    public void a(Minecraft minecraft, int width, int height) {
        super.a(minecraft, width, height);
        panoramaRenderer.setPanoramaResolution(minecraft, width, height);
    }

    @Override
    public void A_() {
        panoramaRenderer.initPanoramaRenderer();
        listWidth = 125;
        bp stringtranslate = bp.a();
        // The 2 is the value that a(awg) compares with button.f.
        k.add(new axy(2, h / 2 - 75, i - 38, stringtranslate.a("gui.done")));
        guiModInfoSlot = new GuiModInfoSlot(this, mods, listWidth);
        guiModInfoSlot.registerScrollButtons(k, 7, 8);
    }

    @Override
    protected void a(awg button) {
        if (button.f == 2)
            g.a(parentScreen);
    }

    @Override
    protected void a(int mouseX, int mouseY, int mouseButton) {
        super.a(mouseX, mouseY, mouseButton);
    }

    @Override
    protected void a(char typedChar, int keyCode) {
        // Escape goes back to parentScreen, like the button with id 2.
        if (keyCode == Keyboard.KEY_ESCAPE) {
            g.a(parentScreen);
            g.h();
        } else {
            super.a(typedChar, keyCode);
        }
    }

    @Override
    public void a(int mouseX, int mouseY, float ticks) {
        partialTicks = ticks;
        panoramaRenderer.renderPanorama(0, 0, partialTicks);
        a(0, 0, h, i, 0x60000000);
        guiModInfoSlot.drawScreen(mouseX, mouseY, ticks);
        a(m, screenTitle, (h / 2), 15, 0xFFFFFF);
        if (selectedMod != null) {
            // With offset = h/2 + 25, the width h - offset + 60 comes to h/2 + 35, e.g. 235 when h
            // is 400.
            int offset = h / 2 + 25;
            int shifty = 35;
            b(m, selectedMod.getModName(), 150, shifty, 0xFFFFFF);
            // shifty becomes 47, so "Authors:" is at y 67, the author at 77 and the description at
            // 117.
            shifty += 12;
            b(m, "Version: " + selectedMod.getVersion(), 150, shifty, 0xFFFFFF);
            b(m, "Authors:", 150, shifty + 20, 0xFFFFFF);
            //Check to see if there's more than one author
            if (selectedMod.getAuthor().contains(" ")) {
                // Author text containing a space goes through m.a with the width limit; a single
                // name is drawn at x 150 like the lines above.
                m.a(selectedMod.getAuthor(), shifty + 103, shifty + 30, h - offset + 60, 0xFFFFFF);
            } else {
                b(m, selectedMod.getAuthor(), 150, shifty + 30, 0xFFFFFF);
            }
            m.a(convertAmpCodes(selectedMod.getDescription()), shifty + 103, shifty + 70, h - offset + 60, 16777215);
        }
        super.a(mouseX, mouseY, ticks);
    }

    /**
     * Turns each lone & before a code character into §, then collapses && into &: "&aHi && bye"
     * gives "§aHi & bye", and "&&a" is skipped by the lookbehind and ends as the literal "&a".
     */
    private static String convertAmpCodes(String text) {
        return text.replaceAll("(?<!&)&([0-9a-fklmnor])", "§$1").replaceAll("&&", "&");
    }

    @Override
    public void c() {
        super.c();
        panoramaRenderer.updatePanorama();
    }

    /**
     * Static accessors let other classes in the package, such as GuiModInfoSlot, read this gui's g
     * and m fields.
     */
    static Minecraft getMinecraft(GuiModInfo gui) {
        return gui.g;
    }

    static awv getFontRenderer(GuiModInfo gui) {
        return gui.m;
    }

    /**
     * Only an index inside mods sets selectedMod; any other value, e.g. -1, empties the detail
     * panel, while selected still records that value.
     */
    public void selectModIndex(int index) {
        selected = index;
        if (index >= 0 && index < mods.size()) {
            selectedMod = (ModInterface) mods.get(selected);
        } else {
            selectedMod = null;
        }
    }

    /**
     * Compares raw indices, so while selected is -1 no row matches.
     */
    public boolean modIndexSelected(int index) {
        return index == selected;
    }
}
