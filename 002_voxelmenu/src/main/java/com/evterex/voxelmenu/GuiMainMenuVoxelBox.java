/*
 * Replaces the game's title screen with a left-hand column of buttons drawn over a shared
 * panorama. Setup stacks the column top to bottom, adding the resource-packs entry only when that
 * setting is on and one button per registered custom screen. Each click is routed by button type,
 * id or identity to a screen or action. The panorama renderer comes from the mod core's static
 * field, so the core's init must run before this screen is created.
 */
package com.evterex.voxelmenu;

import com.evterex.voxelmenu.controls.GuiButtonCustomScreen;
import com.evterex.voxelmenu.controls.GuiButtonMainMenu;
import com.evterex.voxelmenu.controls.GuiButtonMainMenuUpdate;
import com.evterex.voxelmenu.controls.GuiButtonMute;

import cpw.mods.fml.client.GuiModList;

import unnamed.TitleScreen;
import unnamed.bao;
import unnamed.bbw;
import unnamed.bcb;
import unnamed.bdw;
import unnamed.bgf;

/**
 * The mod's main menu: a column of buttons over the panorama.
 */
public class GuiMainMenuVoxelBox extends bdw {
    static final int SINGLEPLAYER = 1, MULTIPLAYER = 2, RESOURCEPACKS = 3, MODS = 4, OPTIONS = 5, QUIT = 6, MUTE = 7, UPDATE = 8, CUSTOM = 100;

    private final IPanoramaRenderer panoramaRenderer = VoxelMenuModCore.getPanoramaRenderer();

    private GuiButtonMute muteButton;

    @Override
    public void a(bao mc, int width, int height) {
        super.a(mc, width, height);
        // The renderer stores this reference for its later drawing calls.
        this.panoramaRenderer.setPanoramaResolution(mc, width, height);
    }

    @Override
    public void b() {
        this.panoramaRenderer.initPanoramaRenderer();
        // addButton returns the next row 16 pixels lower, so the order of the calls below is the
        // order on screen.
        int y = this.m / 4 + 20;
        y = this.addButton(new GuiButtonMainMenu(SINGLEPLAYER, "Singleplayer"), y);
        y = this.addButton(new GuiButtonMainMenu(MULTIPLAYER, "Multiplayer"), y);
        if (VoxelMenuModCore.getConfig().getBoolProperty(VoxelMenuConfig.SHOWTPONMENU)) {
            y = this.addButton(new GuiButtonMainMenu(RESOURCEPACKS, "Resource Packs"), y);
        }
        y = this.addButton(new GuiButtonMainMenu(MODS, "Mods"), y);
        // Ids rise from CUSTOM in list order: with two entries they are 100 and 101. The click
        // handler matches these buttons by type, not by id.
        int id = CUSTOM;
        for (CustomScreenEntry entry : VoxelMenuModCore.mod.getCustomScreens()) {
            y = this.addButton(new GuiButtonCustomScreen(id++, entry), y);
        }
        y = this.addButton(new GuiButtonMainMenu(OPTIONS, "Options..."), y);
        y = this.addButton(new GuiButtonMainMenu(QUIT, "Quit Game"), y);
        // The update button sits 8 pixels under the last row, so it moves up when an optional
        // button is hidden.
        this.n.add(new GuiButtonMainMenuUpdate(UPDATE, 20, y + 8, "Update available"));

        this.muteButton = new GuiButtonMute(MUTE, this.l - 28, this.m - 40);
        // The mute button starts muted only when the volume is exactly zero.
        this.muteButton.muted = this.k.X().volume == 0.0F;
        this.n.add(this.muteButton);
    }

    private int addButton(GuiButtonMainMenu button, int y) {
        button.h = 20;
        button.i = y;
        this.n.add(button);
        return y + 16;
    }

    @Override
    public void e() {
        this.panoramaRenderer.updatePanorama();
    }

    @Override
    public void a(int mouseX, int mouseY, float partialTicks) {
        this.panoramaRenderer.renderPanorama(mouseX, mouseY, partialTicks);
        // Order matters: panorama first, then this call, then the buttons through super, so this
        // lies over the one and under the other.
        bbw.a(0, 0, 160, this.m, 0x80000000);
        super.a(mouseX, mouseY, partialTicks);
    }

    @Override
    protected void a(char keyChar, int keyCode) {
        // Esc does not leave the main menu.
    }

    @Override
    protected void a(bcb button) {
        // Custom-screen buttons are tested first, by type, since their ids match none of the
        // built-in constants.
        if (button instanceof GuiButtonCustomScreen) {
            ((GuiButtonCustomScreen) button).invoke(this.k);
        } else if (button.k == SINGLEPLAYER) {
            this.k.a(new TitleScreen.P("Select World", this));
        } else if (button.k == MULTIPLAYER) {
            this.k.a(new TitleScreen.P("Play Multiplayer", this));
        } else if (button.k == RESOURCEPACKS) {
            this.k.a(new bgf(this));
        } else if (button.k == MODS) {
            this.k.a(new GuiModList(this));
        } else if (button.k == OPTIONS) {
            this.k.a(new TitleScreen.P("Options", this));
        } else if (button.k == QUIT) {
            this.k.quit = true;
        } else if (button == this.muteButton) {
            this.muteButton.muted = !this.muteButton.muted;
            // Muting sets the volume to zero, and unmuting sets it to musicVolume rather than to
            // the volume in place before muting.
            this.k.X().volume = this.muteButton.muted ? 0.0F : this.k.musicVolume;
        }
    }
}
