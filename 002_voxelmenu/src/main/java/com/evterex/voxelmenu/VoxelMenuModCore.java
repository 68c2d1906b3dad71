/*
 * LiteLoader tick hook that sets up the mod and swaps its own screens and effects into the game.
 * init must run first: it fills the static config and panorama renderer that the menu screens
 * read, adds the settings screen to the main-menu list, and builds the transition list from the
 * config. Clock ticks replace the game's title screen, and the resource-packs screen when that
 * setting is on. Calls without the clock flag either copy the finished frame or draw a transition
 * over it.
 */
package com.evterex.voxelmenu;

import com.evterex.voxelmenu.fx.ScreenTransition;
import com.evterex.voxelmenu.fx.transitions.ScreenTransitionTiles1;
import com.evterex.voxelmenu.fx.transitions.ScreenTransitionTiles2;
import com.evterex.voxelmenu.login.CustomServerDataManager;
import com.evterex.voxelmenu.login.GuiConnectingScreen;
import com.evterex.voxelmenu.options.GuiResourcePacks;
import com.mumfrey.liteloader.Tickable;
import com.mumfrey.liteloader.core.LiteLoader;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Random;

import org.lwjgl.opengl.GL11;

import unnamed.TitleScreen;
import unnamed.bao;
import unnamed.bca;
import unnamed.bdw;
import unnamed.bgf;

public class VoxelMenuModCore implements Tickable {
    /**
     * Set in init and read by other classes through this static field; it is null until init has
     * run.
     */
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

    /**
     * Every transition, the plain one first; a screen change plays a random one of the registered ones.
     */
    private final List<ScreenTransition> availableTransitions = Arrays.<ScreenTransition>asList(new ScreenTransitionTiles1(), new ScreenTransitionTiles2());
    /**
     * Rebuilt from the config by updateRegisteredTransitions. onFrame picks from it, and an empty
     * list means no transition plays.
     */
    final List<ScreenTransition> registeredTransitions = new ArrayList<ScreenTransition>();
    private final Random random = new Random();

    /**
     * The transition playing, since when, the screen it plays over, and a texture holding the last frame
     * drawn before it (the previous screen's image).
     */
    ScreenTransition transition;
    private long transitionStart;
    private bdw lastScreen;
    private int lastFrame;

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
        this.customScreens.add(new CustomScreenEntry("Menu Settings", ConfigPanelVoxelMenu.class));
        this.updateRegisteredTransitions();
    }

    @Override
    public void onTick(bao minecraft, float partialTicks, boolean inGame, boolean clock) {
        // The replacement screen is not a TitleScreen, so this swap happens once per visit rather
        // than on every tick.
        if (clock && minecraft.screen instanceof TitleScreen) {
            minecraft.a(new GuiMainMenuVoxelBox());
        }
        if (clock && minecraft.screen instanceof bgf && config.getBoolProperty(VoxelMenuConfig.USEPRETTYTPSCREEN)) {
            // It takes the game's screen and returns to that screen's parent.
            minecraft.a(new GuiResourcePacks(minecraft.screen));
        }
        // The connecting screen gets every call, with or without the clock flag.
        this.connectingScreen.onTick(minecraft);
        if (!clock) {
            this.onFrame(minecraft);
        }
    }

    public static VoxelMenuConfig getConfig() {
        return config;
    }

    public static IPanoramaRenderer getPanoramaRenderer() {
        return panoramaRenderer;
    }

    public List<ScreenTransition> getAvailableTransitions() {
        return this.availableTransitions;
    }

    /**
     * None while TRANSITIONS is off, the plain one while FUNKY is off, else the enabled ones, the
     * high-motion ones only while HIMOTION is on.
     */
    public void updateRegisteredTransitions() {
        // Clearing first keeps the list in step with the settings even when a return comes early.
        this.registeredTransitions.clear();
        if (!config.getBoolProperty(VoxelMenuConfig.TRANSITIONS)) {
            return;
        }
        if (!config.getBoolProperty(VoxelMenuConfig.FUNKY)) {
            // Index 0 is taken as the plain transition, so availableTransitions must keep it
            // first.
            this.registeredTransitions.add(this.availableTransitions.get(0));
            return;
        }
        for (ScreenTransition transition : this.availableTransitions) {
            // For example, with FUNKY and HIMOTION both on, a high-motion transition is added only
            // if its name is also in the high-motion list.
            if (config.isTransitionEnabled(transition) && (!transition.isHighMotion() || config.getBoolProperty(VoxelMenuConfig.HIMOTION))) {
                this.registeredTransitions.add(transition);
            }
        }
    }

    /**
     * Runs after each frame is drawn: starts a transition when the screen has changed and draws it
     * until its time has passed. While none plays each frame is copied, so the copy holds the previous
     * screen's image when the screen changes.
     */
    private void onFrame(bao mc) {
        long now = System.currentTimeMillis();
        // Any screen change, including to or from null, cancels the running transition before
        // another may start.
        if (mc.screen != this.lastScreen) {
            this.lastScreen = mc.screen;
            this.transition = null;
            // No transition starts before the first frame has been copied, since there is no
            // previous image yet.
            if (this.lastFrame != 0 && !this.registeredTransitions.isEmpty()) {
                this.transition = this.registeredTransitions.get(this.random.nextInt(this.registeredTransitions.size()));
                this.transitionStart = now;
            }
        }
        // A 500 ms transition started at t is dropped on the first frame at t + 500 or later, and
        // that same frame copies again.
        if (this.transition != null && now - this.transitionStart >= this.transition.getTransitionTime()) {
            this.transition = null;
        }
        if (this.lastFrame == 0) {
            // Created once, on the first call, and reused after that; zero marks it as not yet
            // made.
            this.lastFrame = GL11.glGenTextures();
            GL11.glBindTexture(GL11.GL_TEXTURE_2D, this.lastFrame);
            GL11.glTexParameteri(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_MIN_FILTER, GL11.GL_LINEAR);
        }
        GL11.glBindTexture(GL11.GL_TEXTURE_2D, this.lastFrame);
        if (this.transition == null) {
            // While nothing plays, every frame is copied into the texture, so it holds the screen
            // as last shown.
            GL11.glCopyTexImage2D(GL11.GL_TEXTURE_2D, 0, GL11.GL_RGB, 0, 0, mc.d, mc.e, 0);
        } else {
            bca size = new bca(mc, mc.d, mc.e);
            // Progress is elapsed time over length: 250 ms into a 500 ms transition gives 0.5. The
            // texture bound above is the image the transition draws.
            this.transition.draw(size.a(), size.b(), (now - this.transitionStart) / (float) this.transition.getTransitionTime());
        }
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
        // GL counts y from the bottom. With a scale of 2, yTop 20 and yBottom 100, the box starts
        // 200 pixels above the bottom edge and is 160 pixels tall.
        GL11.glScissor(0, mc.e - yBottom * scale, mc.d, (yBottom - yTop) * scale);
    }

    static void glDisableClipping() {
        GL11.glDisable(GL11.GL_SCISSOR_TEST);
    }
}
