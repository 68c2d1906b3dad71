package com.evterex.voxelmenu;

import com.evterex.voxelmenu.login.CustomServerDataManager;
import com.evterex.voxelmenu.login.GuiConnectingScreen;
import com.mumfrey.liteloader.Tickable;
import com.mumfrey.liteloader.core.LiteLoader;
import com.evterex.voxelmenu.options.GuiResourcePacks;

import java.io.File;
import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.List;

import org.lwjgl.opengl.GL11;

import unnamed.TitleScreen;
import unnamed.bao;
import unnamed.bca;
import unnamed.bdw;
import unnamed.bgf;

public class VoxelMenuModCore implements Tickable {
    public static VoxelMenuModCore mod;

    private static VoxelMenuConfig config;

    private static IPanoramaRenderer panoramaRenderer;

    /**
     * Screens that get a button of their own on the main menu.
     */
    private final List<CustomScreenEntry> customScreens = new ArrayList<CustomScreenEntry>();

    /**
     * Shown in place of the game's connecting screen, with the data the server offers.
     */
    private final GuiConnectingScreen connectingScreen = new GuiConnectingScreen(new CustomServerDataManager());

    @Override
    public String getName() {
        return "VoxelMenu";
    }

    @Override
    public String getVersion() {
        return "1.0";
    }

    @Override
    public void init() {
        mod = this;
        config = new VoxelMenuConfig(new File(LiteLoader.getGameDirectory(), "voxelmenu.properties"));
        panoramaRenderer = new PanoramaRenderer();
    }

    @Override
    public void onTick(bao minecraft, float partialTicks, boolean inGame, boolean clock) {
        if (clock && minecraft.screen instanceof TitleScreen) {
            minecraft.a(new GuiMainMenuVoxelBox());
        }
        if (clock && minecraft.screen instanceof bgf && config.getBoolProperty(VoxelMenuConfig.USEPRETTYTPSCREEN)) {
            try {
                // Its constructor is private; it takes the game's screen and returns to that screen's parent.
                Constructor<GuiResourcePacks> constructor = GuiResourcePacks.class.getDeclaredConstructor(bdw.class);
                constructor.setAccessible(true);
                minecraft.a(constructor.newInstance(minecraft.screen));
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        this.connectingScreen.onTick(minecraft);
    }

    public static VoxelMenuConfig getConfig() {
        return config;
    }

    public static IPanoramaRenderer getPanoramaRenderer() {
        return panoramaRenderer;
    }

    public List<CustomScreenEntry> getCustomScreens() {
        return this.customScreens;
    }

    /**
     * Limits drawing to the band between the two screen heights, in the screen's scaled units.
     */
    static void glEnableClipping(int yBottom, int yTop) {
        bao mc = bao.B();
        int scale = new bca(mc, mc.d, mc.e).e();
        GL11.glEnable(GL11.GL_SCISSOR_TEST);
        GL11.glScissor(0, mc.e - yBottom * scale, mc.d, (yBottom - yTop) * scale);
    }

    static void glDisableClipping() {
        GL11.glDisable(GL11.GL_SCISSOR_TEST);
    }
}
