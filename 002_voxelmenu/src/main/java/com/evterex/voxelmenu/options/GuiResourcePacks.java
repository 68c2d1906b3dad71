/*
 * Shows resource packs as a curved row of 3D tiles in a perspective camera, with tile 0 for the
 * default pack and tile n for entry n-1 of resourcePackRepository.b(). Each frame,
 * a(int,int,float) eases scrollX toward the selected tile and draws every tile through drawTiles,
 * drawTile and drawResourcePackTile. It also projects the selected tile back to screen space into
 * activeTilePos, which the click handler uses to tell side clicks from tile clicks. Keys, the
 * wheel and side clicks change selectedIndex, which validateSelectedIndex clamps in scrollUp,
 * scrollDown and every frame. Choosing a pack rewrites the active list c(), deleteResourcePack
 * closes and removes a bqr pack's file, and the three bcb buttons open the pack folder, return to
 * the parent or open an options dialog.
 */
package com.evterex.voxelmenu.options;

import com.mumfrey.liteloader.core.LiteLoader;
import com.mumfrey.liteloader.resources.ModResourcePack;
import com.evterex.common.util.PrivateFields;
import com.evterex.voxelmenu.IPanoramaRenderer;
import com.evterex.voxelmenu.VoxelMenuConfig;
import com.evterex.voxelmenu.VoxelMenuModCore;
import com.evterex.voxelmenu.dialogs.GuiDialogBoxConfirmDelete;
import com.evterex.voxelmenu.dialogs.GuiDialogBoxResourcePackGuiOptions;

import java.io.File;
import java.io.IOException;
import java.net.URI;
import java.nio.DoubleBuffer;
import java.nio.FloatBuffer;
import java.nio.IntBuffer;
import java.util.ArrayList;
import java.util.List;

import org.lwjgl.BufferUtils;
import org.lwjgl.Sys;
import org.lwjgl.input.Keyboard;
import org.lwjgl.input.Mouse;
import org.lwjgl.opengl.GL11;
import org.lwjgl.util.Rectangle;
import org.lwjgl.util.glu.GLU;

import unnamed.ban;
import unnamed.bao;
import unnamed.bbw;
import unnamed.bca;
import unnamed.bcb;
import unnamed.bdw;
import unnamed.bgf;
import unnamed.bmh;
import unnamed.bpq;
import unnamed.bqf;
import unnamed.bqp;
import unnamed.bqr;
import unnamed.bqs;
import unnamed.bqx;
import unnamed.bra;
import unnamed.brc;
import unnamed.brf;
import unnamed.brp;
import unnamed.bsg;
import unnamed.u;
import unnamed.v;

public class GuiResourcePacks extends bdw
{
    /**
     * Background image stretched over each whole tile before its text and icon are drawn.
     */
    private static final bqx PACK_TILE = new bqx("voxelmenu", "textures/gui/resourcepacktile.png");

    /**
     * Counts down once per tick in e(). When a frame sees it at or below zero, it reloads through
     * resourcePackRepository.a() and adds 20. Starting at -1 therefore reloads on the first frame
     * and then about every 20 ticks.
     */
    private int refreshTimer = -1;
    private String fileLocation = "";

    /**
     * Tiles are laid out in a 180-unit virtual space, and tileScale maps that to 2 world units
     * (2/180 ≈ 0.0111). With tileSpacing 2.75, neighbouring tiles leave a 0.75 gap.
     */
    private int       tileVirtualSize = 180;
    private float     tileScale       = 2.0F / this.tileVirtualSize;
    private float     tileSpacing     = 2.75F;
    /**
     * Tile index, not pack index: 0 is the default tile and n means entry n-1 of b();
     * selectedIndexSet lets b() compute the starting value only once.
     */
    private int       selectedIndex   = 0;
    private boolean   selectedIndexSet = false;
    /**
     * Current horizontal offset of the row; calcScroll moves it toward selectedIndex *
     * -tileSpacing, the value that puts the selected tile at x = 0.
     */
    private float     scrollX         = 0.0F;

    private IPanoramaRenderer panoramaRenderer;
    /**
     * Both are measured in ticks: updateCounter grows in e(), and calcDeltaTime takes differences
     * of updateCounter plus partial ticks.
     */
    private float lastUpdateTime;
    private int   updateCounter;

    /**
     * Scratch buffers shared by every instance; the static projectRectangle reads the GL matrices
     * and viewport into them and receives gluProject output in coords.
     */
    private static IntBuffer viewport = ban.f(16);
    private static FloatBuffer modelMatrix = ban.h(16);
    private static FloatBuffer projMatrix = ban.h(16);
    private static FloatBuffer coords = ban.h(3);
    private static FloatBuffer fogBuffer = ban.h(16);
    private static DoubleBuffer doubleBuffer;
    /**
     * fogBuffer holds RGBA 0, 0, 0, 1 and is flipped so glFog reads just those four values.
     */
    static
    {
        GuiResourcePacks.fogBuffer.clear();
        GuiResourcePacks.fogBuffer.put(0.0F).put(0.0F).put(0.0F).put(1.0F);
        GuiResourcePacks.fogBuffer.flip();
    }

    /**
     * Screen-space rectangle of the selected tile in GUI coordinates. a(int,int,float) resets it
     * to a wide fallback each frame, and drawTile then replaces it with the projected bounds.
     */
    private Rectangle activeTilePos = new Rectangle();
    /**
     * Per-tile 3D buttons cached by tile index and filled lazily by drawResourcePackTile; the two
     * lists stay index-aligned because entries are always added to both together.
     */
    private List<GuiButton3D> resourcePackButtons = new ArrayList<GuiButton3D>();
    private List<GuiButton3D> deleteButtons = new ArrayList<GuiButton3D>();

    private bdw parentScreen;

    private brc resourcePackRepository;
    
    private bqx defaultResourcePackIcon;

    /**
     * When handed a bgf, the parent stored inside it is read through PrivateFields and used
     * instead. Done and the switch in e() then go to that screen rather than to the bgf.
     */
    public GuiResourcePacks(bdw parentScreen)
    {
        super();
        this.parentScreen = parentScreen;
        this.resourcePackRepository = bao.B().R();

        if (parentScreen instanceof bgf)
        {
            this.parentScreen = (bdw)PrivateFields.guiResourcePacksParentScreen.get(parentScreen);
        }

        this.panoramaRenderer = VoxelMenuModCore.getPanoramaRenderer();
    }

    /**
     * Per-tick update: advances the panorama and the scroll clock and counts down the refresh
     * timer. When the USEPRETTYTPSCREEN option is off, it hands a new bgf built on the parent to
     * this.k.a, the same call Done uses to leave.
     */
    @Override
    public void e()
    {
        super.e();
        this.panoramaRenderer.updatePanorama();

        this.updateCounter++;
        this.refreshTimer--;
        
        if (!VoxelMenuModCore.getConfig().getBoolProperty(VoxelMenuConfig.USEPRETTYTPSCREEN))
        {
            this.k.a(new bgf(this.parentScreen));
        }
    }

    /**
     * Forwards the new size so the panorama resolution follows the screen.
     */
    @Override
    public void a(bao mc, int width, int height)
    {
        super.a(mc, width, height);
        this.panoramaRenderer.setPanoramaResolution(mc, width, height);
    }

    /**
     * Adds the three bottom buttons, ids 5, 6 and 7 handled in a(bcb), placed around the centre
     * this.l / 2 and 48 units above the bottom edge this.m.
     */
    @Override
    public void b()
    {
        super.b();
        this.panoramaRenderer.initPanoramaRenderer();
        Keyboard.enableRepeatEvents(true);

        this.n.add(new bcb(5, this.l / 2 - 154, this.m - 48, 150, 20, brp.a("resourcePack.openFolder")));
        this.n.add(new bcb(6, this.l / 2 + 4, this.m - 48, 126, 20, brp.a("gui.done")));
        this.n.add(new bcb(7, this.l / 2 + 134, this.m - 48, 20, 20, "..."));
        
        // Rescans the packs so the lists read below are current.
        this.resourcePackRepository.a();
        this.fileLocation = new File(LiteLoader.getGameDirectory(), "resourcepacks").getAbsolutePath();

        // Runs once per instance, so later calls to b() keep the user's position. The loop keeps
        // the last available pack that is active, plus one for the default tile: available [A, B,
        // C] with B active gives 2. scrollX starts at its target, so the row does not slide in.
        if (!this.selectedIndexSet)
        {
            this.selectedIndexSet = true;

            List<brf> activePacks = this.resourcePackRepository.c();

            if (activePacks.isEmpty())
            {
                this.selectedIndex = 0;
            }
            else
            {
                List<brf> availablePacks = this.resourcePackRepository.b();

                for (int textureIndex = 0; textureIndex < availablePacks.size(); textureIndex++)
                {
                    if (activePacks.contains(availablePacks.get(textureIndex)))
                    {
                        this.selectedIndex = textureIndex + 1;
                    }
                }
            }

            this.scrollX = this.selectedIndex * -this.tileSpacing;
        }
    }

    /**
     * Turns off the key repeat enabled in b().
     */
    @Override
    public void m()
    {
        super.m();
        Keyboard.enableRepeatEvents(false);
    }

    /**
     * Pushes both matrices, so every call must be paired with revertCamera, which pops them in
     * reverse order. The view is a 40 degree perspective over the full window, moved 10 units back
     * and tilted 20 degrees about x. Linear fog from 2 to 16 units fades far tiles toward the fog
     * colour.
     */
    protected void setupCamera()
    {
        GL11.glMatrixMode(GL11.GL_PROJECTION);
        GL11.glPushMatrix();
        GL11.glLoadIdentity();
        GL11.glViewport(0, 0, this.k.d, this.k.e);
        GLU.gluPerspective(40.0F, (float) this.k.d / this.k.e, 0.05F, 512.0F);

        GL11.glMatrixMode(GL11.GL_MODELVIEW);
        GL11.glPushMatrix();
        GL11.glLoadIdentity();
        GL11.glTranslatef(0.0F, 0.0F, -10.0F);
        GL11.glRotatef(20.0F, 1.0F, 0.0F, 0.0F);
        // Clears depth left by earlier drawing so it cannot occlude the tiles.
        GL11.glClear(GL11.GL_DEPTH_BUFFER_BIT);
        GL11.glDisable(GL11.GL_LIGHTING);

        GL11.glEnable(GL11.GL_FOG);
        GL11.glFogi(GL11.GL_FOG_MODE, GL11.GL_LINEAR);
        GL11.glFog(GL11.GL_FOG_COLOR, GuiResourcePacks.fogBuffer);
        GL11.glFogf(GL11.GL_FOG_START, 2.0F);
        GL11.glFogf(GL11.GL_FOG_END, 16.0F);
    }

    protected void revertCamera()
    {
        GL11.glDisable(GL11.GL_FOG);
        GL11.glMatrixMode(GL11.GL_MODELVIEW);
        GL11.glPopMatrix();
        GL11.glMatrixMode(GL11.GL_PROJECTION);
        GL11.glPopMatrix();
        // This second depth clear keeps the tiles' depth from hiding the 2D widgets and text drawn
        // afterwards.
        GL11.glClear(GL11.GL_DEPTH_BUFFER_BIT);
    }

    @Override
    public void a(int mouseX, int mouseY, float partialTicks)
    {
        // RENDER BACKGROUND
        if (this.k.f != null)
        {
            // When this.k.f is set, c() is used in place of the panorama; otherwise the panorama
            // is drawn and dimmed with a translucent black overlay of alpha 0x60.
            this.c();
        }
        else
        {
            this.panoramaRenderer.renderPanorama(0, 0, partialTicks);
            bbw.a(0, 0, this.l, this.m, 0x60000000);
        }

        this.setupCamera();

        // ENSURE SAFE INDEX
        this.calcScroll(partialTicks);
        // Clamps before drawing, because packs can disappear between refreshes and drawTile
        // compares tile indices against selectedIndex.
        this.validateSelectedIndex();

        // Fallback for the side-click tests if no tile matches selectedIndex this frame: a band 64
        // units in from each side.
        this.activeTilePos.setBounds(64, 0, this.l - 128, this.m);

        // RENDER TILES
        int packCount = 1 + this.resourcePackRepository.b().size();

        // packCount is the default tile plus every available pack.
        this.drawTiles(mouseX, mouseY, packCount);

        this.revertCamera();
        // drawResourcePackTile leaves blending enabled, so the 2D pass restores texturing and
        // turns blending off first.
        GL11.glEnable(GL11.GL_TEXTURE_2D);
        GL11.glDisable(GL11.GL_BLEND);

        // RENDER UI
        super.a(mouseX, mouseY, partialTicks);

        if (this.refreshTimer <= 0)
        {
            this.resourcePackRepository.a();
            this.refreshTimer += 20;
        }

        this.a(q, brp.a("resourcePack.title"), this.l / 2, 16, 16777215);
        // Shows the position 1-based, e.g. selectedIndex 2 of 4 tiles reads (Viewing 3 of 4).
        this.a(q, String.format("(Viewing %s of %s)", this.selectedIndex + 1, packCount), this.l / 2, 26, 0xCCCCCC);
        this.a(q, brp.a("resourcePack.folderInfo"), this.l / 2 - 77, this.m - 26, 8421504);

    }

    /**
     * Places tile t at x = scrollX + t * 2.75 on a cosine curve, z = (cos(pi * clamp(0.18x, -1,
     * 1)) + 0.5) * 4. At x = 0, z = 6, y = 2 and rx = -20; since rx is not above -19.8, ry is 0
     * and the centre tile faces the camera. At x = 2.75, z ≈ 2.06, y ≈ 0.69, rx ≈ -6.9 and ry ≈
     * 26.3, negated on the right.
     */
    protected void drawTiles(int mouseX, int mouseY, int resourcePackCount)
    {
        for (int tile = 0; tile < resourcePackCount; tile++)
        {
            float curveCoefficient = 0.18F;
            float x = this.scrollX + tile * this.tileSpacing;

            double y = 0.0D;
            double z = (Math.cos(Math.PI * Math.min(Math.max(x * curveCoefficient, -1.0D), 1.0D)) + 0.5D) * 4.0D;
            double rx = 0.0D;
            double ry = 40.0D;

            // Only tiles in front of z = 0 are raised and tilted back, and ry shrinks from 40 as
            // the tilt grows. Past |x| ≈ 3.7, z is zero or below, so the tile is untilted and
            // turned a flat 40 degrees. From |x| ≈ 5.56 on, the clamp holds z at -2.
            if (z > 0.0D)
            {
                y = z / 3.0D;
                rx = y * -10.0D;
                
                if (rx > -19.8D)
                {
                    ry = 40.0D + rx * 2.0D;
                }
                else
                {
                    ry = 0.0D;
                }
            }

            // Mirrors the turn so tiles on both sides face inward toward the centre.
            if (x > 0.0F)
            {
                ry *= -1.0D;
            }

            GL11.glPushMatrix();
            GL11.glTranslated(x, y, z);
            GL11.glRotatef((float)ry, 0.0F, 1.0F, 0.0F);
            GL11.glRotatef((float)rx, 1.0F, 0.0F, 0.0F);
            // Moves the origin to the tile's top-left corner: the 2-unit-wide tile spans -1 to 1
            // in x, and the negative y scale in drawTile makes it run down from y = 1.
            GL11.glTranslated(-1.0, 1.0, 0.0);
            this.drawTile(tile, mouseX, mouseY);
            GL11.glPopMatrix();
        }
    }

    /**
     * Scales 180 virtual units to 2 world units and flips y, so tile content grows downward like
     * screen coordinates. A tile counts as active when it is the default tile with no active pack,
     * or when its pack is in the active list c(). Tiles are 180 by 135 units.
     */
    protected final void drawTile(int tileIndex, int mouseX, int mouseY)
    {
        GL11.glScalef(this.tileScale, -this.tileScale, 1.0F);
        
        List<brf> activePacks = this.resourcePackRepository.c();
        List<brf> availablePacks = this.resourcePackRepository.b();
        boolean selected = (activePacks.isEmpty() && tileIndex == 0) || (tileIndex > 0 && activePacks.contains(availablePacks.get(tileIndex - 1)));
        int tileWidth = this.tileVirtualSize;
        int tileHeight = (int) (tileWidth * 0.75);

        // Projects the corners (0, 0) and (180, 135) while this tile's transform is current, which
        // is the only point where the result matches the tile on screen.
        if (tileIndex == this.selectedIndex)
        {
            this.activeTilePos = GuiResourcePacks.projectRectangle(this.k, 0, 0, 0, tileWidth, tileHeight, 0);
        }

        if (selected)
        {
            // Active tiles get a green frame 2 units larger on each side, pushed slightly back in
            // z so the tile face drawn afterwards stays in front.
            GL11.glPushMatrix();
            GL11.glTranslated(0, 0, -0.001);
            bbw.a(-2, -2, tileWidth + 2, tileHeight + 2, 0xFF55FF55);
            GL11.glPopMatrix();
        }

        // Clips to x in [0, tileWidth] in tile space so long names and descriptions stay inside
        // the tile.
        this.setupClippingPlanes(0, tileWidth);
        this.drawResourcePackTile(tileIndex, selected, mouseX, mouseY, tileWidth, tileHeight);
        this.disableClippingPlanes();
    }

    /**
     * Draws the tile background, then the name and description text, the 64-unit icon and the two
     * buttons, in that order.
     */
    protected void drawResourcePackTile(int tileIndex, boolean selected, int mouseX, int mouseY, int tileWidth, int tileHeight)
    {
        int top = 4;
        int left = 4;
        int size = 64;

        bmh tessellator = bmh.a;
        bqf textureManager = this.k.P();
        
        GL11.glEnable(GL11.GL_TEXTURE_2D);
        GL11.glEnable(GL11.GL_BLEND);

        textureManager.a(GuiResourcePacks.PACK_TILE);

        GL11.glColor4f(1.0F, 1.0F, 1.0F, selected ? 0.9F : 1.0F);

        tessellator.b();
        tessellator.a(0.0D, tileHeight, 0.0D, 0.0D, 1.0D);
        tessellator.a(tileWidth, tileHeight, 0.0D, 1.0D, 1.0D);
        tessellator.a(tileWidth, 0.0D, 0.0D, 1.0D, 0.0D);
        tessellator.a(0.0D, 0.0D, 0.0D, 0.0D, 0.0D);
        tessellator.a();
        
        // Lifts everything after the background slightly toward the viewer so it is not hidden
        // behind the background at the same depth.
        GL11.glTranslated(0, 0, 0.01);

        bra resourcePack = null;

        // Tile 0 reads the repository's b and c fields directly. Any exception while reading
        // metadata is ignored, and the fixed description is shown instead.
        if (tileIndex == 0)
        {
            bsg metaData = null;

            try
            {
                resourcePack = this.resourcePackRepository.b;
                metaData = (bsg) resourcePack.a(this.resourcePackRepository.c, "pack");
            }
            catch (Exception ex) {}

            // The default icon is registered with the texture manager once and cached in the
            // field; an IOException leaves it null, so the next frame tries again.
            if (this.defaultResourcePackIcon == null)
            {
                try
                {
                    this.defaultResourcePackIcon = textureManager.a("texturepackicon", new bpq(this.resourcePackRepository.b.a()));
                }
                catch (IOException ex) {}
            }

            String description = metaData != null ? metaData.a().d() : "The default look of Minecraft";
            top = this.renderTileText(resourcePack, description, "", top, left, size, selected);

            textureManager.a(this.defaultResourcePackIcon);
        }
        else
        {
            // Tile n maps to entry n-1. Its description is wrapped by this.q.c to tileWidth - 8 =
            // 172 units, and only the first two lines are shown; missing lines stay empty.
            brf resourcePackEntry = this.resourcePackRepository.b().get(tileIndex - 1);
            resourcePack = resourcePackEntry.c();

            String descriptionLine1 = "";
            String descriptionLine2 = "";
            List<String> descriptionLines = this.q.c(resourcePackEntry.e(), tileWidth - 8);

            if (descriptionLines.size() > 0)
            {
                descriptionLine1 = descriptionLines.get(0);
            }
            if (descriptionLines.size() > 1)
            {
                descriptionLine2 = descriptionLines.get(1);
            }

            top = this.renderTileText(resourcePack, descriptionLine1, descriptionLine2, top, left, size, selected);
            // Called just before the icon quad, where tile 0 instead passes its cached icon to
            // textureManager.a.
            resourcePackEntry.a(textureManager);
        }

        // Icon quad, 64 units square at left 4 and at the top returned by renderTileText (18),
        // drawn at full opacity.
        GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
        tessellator.b();
        tessellator.a(left, top + size, 0.0D, 0.0D, 1.0D);
        tessellator.a(left + size, top + size, 0.0D, 1.0D, 1.0D);
        tessellator.a(left + size, top, 0.0D, 1.0D, 0.0D);
        tessellator.a(left, top, 0.0D, 0.0D, 0.0D);
        tessellator.a();
        
        GuiButton3D packButton;
        GuiButton3D delButton;
        
        // Buttons are built the first time a tile is drawn and reused afterwards. Their id is the
        // tile index, which the click handler compares to selectedIndex and, for delete, uses
        // minus one as the pack index. Both sit at y 112, 30 units below the icon, and are 82
        // units wide; the delete button starts at x 94.
        if (tileIndex < this.resourcePackButtons.size() && this.resourcePackButtons.get(tileIndex) != null)
        {
            packButton = this.resourcePackButtons.get(tileIndex);
            delButton = this.deleteButtons.get(tileIndex);
        }
        else
        {
            packButton = new GuiButton3D(tileIndex, left, top + size + 30, (tileWidth / 2) - (left * 2), 20, "Select Pack");
            this.resourcePackButtons.add(tileIndex, packButton);
            
            delButton = new GuiButton3D(tileIndex, left + (tileWidth / 2), top + size + 30, (tileWidth / 2) - (left * 2), 20, "Delete Pack");
            this.deleteButtons.add(tileIndex, delButton);
        }

        // Select is enabled only for an inactive pack, and Delete only for an inactive pack of
        // type bqr, the one type deleteResourcePack removes.
        packButton.l = !selected;
        packButton.a(this.k, mouseX, mouseY);
        
        delButton.l = !selected && resourcePack != null && resourcePack instanceof bqr;
        delButton.a(this.k, mouseX, mouseY);
    }
    
    /**
     * Draws the name at top, then returns top + 14 so the caller places the icon beneath it. With
     * top 4 and size 64, the descriptions land at y 86 and 96, and the status label at x 76, y 46
     * beside the icon. Colours are ARGB ints, e.g. -16777216 is opaque black.
     */
    protected int renderTileText(bra resourcePack, String descriptionLine1, String descriptionLine2, int top, int left, int size, boolean selected)
    {
        this.q.b(resourcePack.b(), left, top, -16777216);
        top += 14;
        
        this.q.b(descriptionLine1, left, top + size + 4, -8355712);
        this.q.b(descriptionLine2, left, top + size + 14, -8355712);

        if (selected)
        {
            this.q.b("Active Pack", left + size + 8, top + (size / 2) - 4, -16738048);
        }
        else
        {
            // These checks run without else, so when several types match, the last matching check
            // sets the label.
            String typeText = "Internal resource pack";

            if (resourcePack instanceof bqr)
            {
                typeText = "Zip File";
            }
            if (resourcePack instanceof bqs)
            {
                typeText = "Folder";
            }
            if (resourcePack instanceof ModResourcePack)
            {
                typeText = "Mod";
            }
            if (resourcePack instanceof bqp)
            {
                typeText = "Internal";
            }

            this.q.b(typeText, left + size + 8, top + (size / 2) - 4, -6710887);
        }
        
        return top;
    }
    
    /**
     * Moves scrollX toward the selected tile at a speed proportional to the square of the
     * remaining distance, scaled by elapsed ticks. Distances under 0.3 are raised to 0.3 so motion
     * does not stall, and movement stops within 0.05. One tile away (2.75) with one tick elapsed,
     * the step is 2.75² × 0.15 ≈ 1.13; at 0.1 away it is 0.3² × 0.15 = 0.0135.
     */
    protected void calcScroll(float partialTicks)
    {
        float accel = 0.15F;
        float deltaTime = this.calcDeltaTime(partialTicks);
        float deltaX = (this.selectedIndex * -this.tileSpacing) - this.scrollX;

        if (deltaX > 0.05 || deltaX < -0.05)
        {
            if (deltaX < 0.3 && deltaX > 0)
            {
                deltaX = 0.3F;
            }

            if (deltaX > -0.3 && deltaX < 0)
            {
                deltaX = -0.3F;
            }

            float dir = deltaX > 0 ? 1 : -1;
            this.scrollX += deltaTime * (deltaX * deltaX) * accel * dir;
        }
    }

    /**
     * Returns ticks elapsed since the previous call, using updateCounter plus partialTicks as the
     * clock. Each call moves lastUpdateTime forward, so a second call in the same frame would
     * return about zero.
     */
    protected float calcDeltaTime(float partialTicks)
    {
        float updateTime = this.updateCounter + partialTicks;
        float deltaTime = updateTime - this.lastUpdateTime;
        this.lastUpdateTime = updateTime;
        return deltaTime;
    }

    /**
     * Wheel up moves to the previous tile and wheel down to the next; the base handler still runs
     * afterwards.
     */
    @Override
    public void k() // handleMouseInput
    {
        if (Mouse.getEventDWheel() > 0)
        {
            this.scrollDown();
        }
        else if (Mouse.getEventDWheel() < 0)
        {
            this.scrollUp();
        }

        super.k();
    }

    /**
     * Handles left clicks only, trying each check in order and returning on the first hit. Bottom
     * buttons come first. Next come the side regions between y 32 and this.m - 48: left of the
     * selected tile scrolls back and right of it scrolls forward. Then the 3D buttons of the
     * selected tile are checked, and finally a click on the selected tile itself activates its
     * pack.
     */
    protected void a(int mouseX, int mouseY, int button)
    {
        if (button == 0)
        {
            for (int index = 0; index < this.n.size(); index++)
            {
                bcb control = this.n.get(index);
                if (control.c(this.k, mouseX, mouseY))
                {
                    control.a(this.k.X());
                    this.a(control);
                    return;
                }
            }
            
            if (mouseY > 32 && mouseY < (this.m - 48))
            {
                if (mouseX < this.activeTilePos.getX())
                {
                    this.scrollDown();
                    return;
                }
                
                if (mouseX > this.activeTilePos.getX() + this.activeTilePos.getWidth())
                {
                    this.scrollUp();
                    return;
                }
            }
            
            // btn.k is the tile index the button was created with; buttons of other tiles are
            // ignored even when their rectangle contains the point.
            for(GuiButton3D btn : this.resourcePackButtons)
            {
                if (btn.c(this.k, mouseX, mouseY) && btn.k == this.selectedIndex)
                {
                    btn.a(this.k.X());// play sound
                    this.selectResourcePack(btn.k);
                    return;
                }
            }
            
            for(GuiButton3D btn : this.deleteButtons)
            {
                if (btn.c(this.k, mouseX, mouseY) && btn.k == this.selectedIndex)
                {
                    btn.a(this.k.X());// play sound
                    
                    // Delete ids are tile indices, so the pack is entry id - 1; the dialog
                    // receives the file name from the pack's private file field and the tile
                    // index.
                    brf repositoryEntry = this.resourcePackRepository.b().get(btn.k - 1);
                    bra resourcePack = repositoryEntry.c();
                    String fileName = ((File)PrivateFields.abstractResourcePackFile.get(resourcePack)).getName();

                    this.k.a(new GuiDialogBoxConfirmDelete(this, "Confirm Delete", "Are you sure you want to delete", fileName, btn.k));
                    
                    return;
                }
            }
            
            if (this.activeTilePos.contains(mouseX, mouseY))
            {
                this.selectResourcePack(this.selectedIndex);
            }
        }
    }

    protected void selectResourcePack(int packIndex)
    {
        // Tile 0, the default pack, leaves no pack active; tile n makes available pack n-1 the one.
        List<brf> activePacks = this.resourcePackRepository.c();
        activePacks.clear();

        if (packIndex > 0)
        {
            activePacks.add(this.resourcePackRepository.b().get(packIndex - 1));
        }

        bao.B().g.a();
    }
    
    /**
     * Takes a tile index, like selectResourcePack. A bqr pack is closed, its file from the private
     * field is deleted, and the method returns early. Index 0 and other pack types reach the
     * bao.B().g.a() call instead.
     */
    public void deleteResourcePack(int packIndex)
    {
        if (packIndex > 0)
        {
            List<brf> availablePacks = this.resourcePackRepository.b();

            bra resourcePack = availablePacks.get(packIndex - 1).c();
            if (resourcePack instanceof bqr)
            {
                bqr zipPack = (bqr)resourcePack;
                try
                {
                    zipPack.close();
                    File assetsDir = (File)PrivateFields.abstractResourcePackFile.get(resourcePack);
                    System.err.println("Deleting " + assetsDir);
                    assetsDir.delete();
                }
                catch (Exception ex)
                {
                    ex.printStackTrace();
                }
                return;
            }
        }

        bao.B().g.a();
    }

    /**
     * Clamps to [0, packCount - 1], where the count includes the default tile; with 3 packs, 7
     * becomes 3 and -1 becomes 0.
     */
    protected void validateSelectedIndex()
    {
        if (this.selectedIndex < 0)
        {
            this.selectedIndex = 0;
            return;
        }

        int resourcePackCount = 1 + this.resourcePackRepository.b().size();
        if (this.selectedIndex >= resourcePackCount)
        {
            this.selectedIndex = resourcePackCount - 1;
        }
    }

    /**
     * Moves one tile right; the clamp stops it at the last tile rather than wrapping.
     */
    protected void scrollUp()
    {
        this.selectedIndex++;
        this.validateSelectedIndex();
    }

    protected void scrollDown()
    {
        this.selectedIndex--;
        this.validateSelectedIndex();
    }

    /**
     * Arrow keys, Return, Home and End are handled first. Any other key jumps to a pack whose
     * lowercased name from d() starts with keyChar.
     */
    @Override
    protected void a(char keyChar, int keyCode) // keyTyped
    {
        super.a(keyChar, keyCode);
        List<brf> availableResourcePacks = this.resourcePackRepository.b();

        if (keyCode == Keyboard.KEY_LEFT) // scroll down
        {
            this.scrollDown();
            return;
        }

        if (keyCode == Keyboard.KEY_RIGHT) // scroll up
        {
            this.scrollUp();
            return;
        }

        if (keyCode == Keyboard.KEY_RETURN) // select current pack
        {
            this.selectResourcePack(this.selectedIndex);
            return;
        }

        if (keyCode == Keyboard.KEY_HOME) // scroll to first
        {
            this.selectedIndex = 0;
            return;
        }

        if (keyCode == Keyboard.KEY_END) // scroll to last
        {
            // tile 0 is the default pack, so the last tile index equals the pack count
            this.selectedIndex = availableResourcePacks.size();
            return;
        }

        // Stops at the first match after the current tile. If none lies after it, the last match
        // is taken, or the first match when the last match is the current tile. With alpha, apple
        // and beta at tiles 1 to 3, pressing a goes from 0 to 1, from 1 to 2, from 2 back to 1,
        // and from 3 to 2. Keys with no match leave the index unchanged.
        boolean foundPack = false;
        int firstPack = availableResourcePacks.size();
        int lastPack = 0;

        for (int index = 1; index <= availableResourcePacks.size(); index++)
        {
            String packName = availableResourcePacks.get(index - 1).d().toLowerCase();

            if (packName.charAt(0) == keyChar)
            {
                foundPack = true;
                firstPack = Math.min(firstPack, index);
                lastPack = Math.max(lastPack, index);

                if (lastPack > this.selectedIndex)
                {
                    break;
                }
            }
        }

        if (foundPack)
        {
            if (lastPack > 0 && lastPack != this.selectedIndex)
            {
                this.selectedIndex = lastPack;
            }
            else
            {
                this.selectedIndex = firstPack;
            }
        }

    }

    /**
     * Acts only when button.l is set. Id 7 opens the options dialog, 6 returns to the parent and 5
     * opens the pack folder.
     */
    protected void a(bcb button)
    {
        if (button.l)
        {
            if (button.k == 7)
            {
                this.k.a(new GuiDialogBoxResourcePackGuiOptions(this, 320, 100, "Texture Packs Menu Options"));
            }
            else if (button.k == 5)
            {
                // The v.d and v.c branches return only when their command starts. An IOException,
                // or any other value of u.a(), falls through to java.awt.Desktop loaded by
                // reflection, and if that throws, to Sys.openURL with a file URL.
                if (u.a() == v.d)
                {
                    try
                    {
                        Runtime.getRuntime().exec(new String[] { "/usr/bin/open", this.fileLocation });
                        return;
                    }
                    catch (IOException ex)
                    {
                        ex.printStackTrace();
                    }
                }
                else if (u.a() == v.c)
                {
                    String cmdWindows = String.format("cmd.exe /C start \"Open file\" \"%s\"", this.fileLocation);

                    try
                    {
                        Runtime.getRuntime().exec(cmdWindows);
                        return;
                    }
                    catch (IOException ex)
                    {
                        ex.printStackTrace();
                    }
                }

                boolean awtFailed = false;

                try
                {
                    Class<?> desktopClass = Class.forName("java.awt.Desktop");
                    Object desktop = desktopClass.getMethod("getDesktop").invoke(null);
                    desktopClass.getMethod("browse", URI.class).invoke(desktop, new File(LiteLoader.getGameDirectory(), "resourcepacks").toURI());
                }
                catch (Throwable th)
                {
                    th.printStackTrace();
                    awtFailed = true;
                }

                if (awtFailed)
                {
                    Sys.openURL("file://" + this.fileLocation);
                }
            }
            else if (button.k == 6)
            {
                this.k.a(this.parentScreen);
            }
        }
    }

    /**
     * Plane (1, 0, 0, -left) keeps points with x >= left, and (-1, 0, 0, right) keeps x <= right.
     * GL transforms the equations by the modelview matrix current at glClipPlane, so the planes
     * follow the tile transform. The 32-byte buffer holds exactly four doubles and is created once
     * and shared.
     */
    protected final void setupClippingPlanes(int left, int right)
    {
        if (GuiResourcePacks.doubleBuffer == null)
        {
            GuiResourcePacks.doubleBuffer = BufferUtils.createByteBuffer(32).asDoubleBuffer();
        }

        GuiResourcePacks.doubleBuffer.clear();
        GuiResourcePacks.doubleBuffer.put(1).put(0).put(0).put(-left).flip();
        GL11.glClipPlane(GL11.GL_CLIP_PLANE0, GuiResourcePacks.doubleBuffer);
        GuiResourcePacks.doubleBuffer.clear();
        GuiResourcePacks.doubleBuffer.put(-1).put(0).put(0).put(right).flip();
        GL11.glClipPlane(GL11.GL_CLIP_PLANE1, GuiResourcePacks.doubleBuffer);
        
        GL11.glEnable(GL11.GL_CLIP_PLANE0);
        GL11.glEnable(GL11.GL_CLIP_PLANE1);
    }

    /**
     * Turns off both planes so drawing after the tile is not clipped.
     */
    protected final void disableClippingPlanes()
    {
        GL11.glDisable(GL11.GL_CLIP_PLANE1);
        GL11.glDisable(GL11.GL_CLIP_PLANE0);
    }
    
    /**
     * Projects two points through the current modelview, projection and viewport and returns their
     * bounds in GUI units. gluProject gives window pixels counted up from the bottom, so x and y
     * are divided by scaleFactor and y is flipped against scaledHeight. With scale 2 and scaled
     * height 240, a pixel at (200, 300) gives left 100 and top 240 - 150 = 90. The casts truncate
     * before the integer division.
     */
    public static Rectangle projectRectangle(bao mc, int xPos, int yPos, int zPos, int xPos2, int yPos2, int zPos2)
    {
        // Built from the same mc.d and mc.e that setupCamera uses as viewport width and height.
        bca scaledResolution = new bca(mc, mc.d, mc.e);
        
        int scaleFactor = scaledResolution.e();
        int scaledHeight = scaledResolution.b();

        GL11.glGetFloat(GL11.GL_MODELVIEW_MATRIX, GuiResourcePacks.modelMatrix);
        GL11.glGetFloat(GL11.GL_PROJECTION_MATRIX, GuiResourcePacks.projMatrix);
        GL11.glGetInteger(GL11.GL_VIEWPORT, GuiResourcePacks.viewport);

        GLU.gluProject(xPos, yPos, zPos, GuiResourcePacks.modelMatrix, GuiResourcePacks.projMatrix, GuiResourcePacks.viewport, GuiResourcePacks.coords);
        
        int left = (int)GuiResourcePacks.coords.get(0) / scaleFactor;
        int top = scaledHeight - (int)GuiResourcePacks.coords.get(1) / scaleFactor;

        GLU.gluProject(xPos2, yPos2, zPos2, GuiResourcePacks.modelMatrix, GuiResourcePacks.projMatrix, GuiResourcePacks.viewport, GuiResourcePacks.coords);

        int width = (int)GuiResourcePacks.coords.get(0) / scaleFactor - left;
        int height = scaledHeight - (int)GuiResourcePacks.coords.get(1) / scaleFactor - top;

        return new Rectangle(left, top, width, height);
    }
}
