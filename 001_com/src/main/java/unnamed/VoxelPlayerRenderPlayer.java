/*
 * Decorates a player renderer so each player is drawn at the width, height and depth scale in
 * their replicated payload, passing LiteModVoxelPlayer's clamp bounds with every axis. The hat
 * flag is set just before the wrapped model render. A name plate and chat bubble plates are drawn
 * above players inside the name range. Each plate is drawn by drawLabel, which returns the height
 * it used; that height is added to top, so the next plate sits above the last one.
 */
package unnamed;

import com.evterex.voxelplayer.LiteModVoxelPlayer;
import com.evterex.voxelplayer.VoxelPlayerEntityOtherPlayerMP;
import com.evterex.voxelplayer.VoxelPlayerReplicationPayload;

import net.minecraft.client.Minecraft;

import org.lwjgl.opengl.GL11;

/**
 * Draws each player at their replicated scale and hat, and above them their name (rank colour,
 * distance) and chat bubbles, as LiteModVoxelPlayer's settings say.
 */
public class VoxelPlayerRenderPlayer extends RenderPlayerDecorator
{
    public VoxelPlayerRenderPlayer(bht decoratedRenderPlayer)
    {
        super(decoratedRenderPlayer);
    }
    
    @Override
    protected void setupPlayerScale(ng player)
    {
        // The same clamp bounds are passed for all three axes; the scale payload is looked up
        // afresh on every render.
        VoxelPlayerReplicationPayload scale = LiteModVoxelPlayer.getScaleForPlayer(player);
        GL11.glScalef(scale.getWidthScale(LiteModVoxelPlayer.clampMinScale, LiteModVoxelPlayer.clampMaxScale),
                scale.getHeightScale(LiteModVoxelPlayer.clampMinScale, LiteModVoxelPlayer.clampMaxScale),
                scale.getDepthScale(LiteModVoxelPlayer.clampMinScale, LiteModVoxelPlayer.clampMaxScale));
    }
    
    @Override
    protected void a(ng player, float par2, float par3, float par4, float par5, float par6, float par7)
    {
        // Set before delegating, so the field holds this player's status during the wrapped
        // render, not the last player's.
        this.hat = LiteModVoxelPlayer.getHatStatusForPlayer(player);
        super.a(player, par2, par3, par4, par5, par6, par7);
    }
    
    /**
     * Name tag and bubbles, for players within the name range. The bubbles stack above the name,
     * the newest on top.
     */
    @Override
    protected void a(sq entity, double x, double y, double z)
    {
        Minecraft mc = Minecraft.x();
        // Offset from the viewing player mc.g; with offsets 3, 4 and 0 the squared distance is 25.
        double dx = entity.u - mc.g.u;
        double dy = entity.v - mc.g.v;
        double dz = entity.w - mc.g.w;
        double distanceSq = dx * dx + dy * dy + dz * dz;
        
        // The viewer never gets a label. renderNameDistance is compared with the squared distance,
        // with no square root taken.
        if (entity == mc.g || distanceSq > LiteModVoxelPlayer.renderNameDistance)
        {
            return;
        }
        
        String name = ((ng) entity).am();
        // The first plate starts 0.5 above y plus 1.8 times the height scale; a height scale of 1
        // gives y + 2.3.
        double top = y + 0.5D + 1.8D * LiteModVoxelPlayer.getScaleForPlayer((ng) entity).getHeightScale(LiteModVoxelPlayer.clampMinScale, LiteModVoxelPlayer.clampMaxScale);
        
        if (!LiteModVoxelPlayer.hideNameActive)
        {
            Integer colour = (Integer) LiteModVoxelPlayer.playerRankColourMap.get(name);
            // The distance is truncated to whole metres: a squared distance of 30 gives sqrt 5.47,
            // shown as "[5m]".
            String text = LiteModVoxelPlayer.showDistance ? name + " [" + (int) Math.sqrt(distanceSq) + "m]" : name;
            // The rank colour is used only when the option is on and the map has this name;
            // otherwise the name is white.
            top += this.drawLabel(text, LiteModVoxelPlayer.colorNamesByRank && colour != null ? colour : 0xFFFFFF, x, top, z, LiteModVoxelPlayer.nameScale);
        }
        
        // Bubbles appear only for remote players of this entity type, and only when both the
        // client setting and the server flag allow them.
        if (entity instanceof VoxelPlayerEntityOtherPlayerMP && LiteModVoxelPlayer.displayBubbles && LiteModVoxelPlayer.serverShowBubbles)
        {
            for (Object chat : ((VoxelPlayerEntityOtherPlayerMP) entity).chatMessages)
            {
                // 0x202020 is also the value drawLabel tests to give bubbles their more opaque
                // plate.
                top += this.drawLabel((String) chat, 0x202020, x, top, z, LiteModVoxelPlayer.bubbleScale);
            }
        }
    }
    
    /**
     * Maps a size setting (a slider position, -1..1) to a factor: 0.5..1.5.
     */
    public static float getSizeFactor(float size)
    {
        // Size -1 gives 0.5, 0 gives 1 and 1 gives 1.5.
        return 1.0F + size / 2.0F;
    }
    
    /**
     * Draws text on a plate facing the viewer and returns the height it took.
     */
    private double drawLabel(String text, int colour, double x, double y, double z, float size)
    {
        Minecraft mc = Minecraft.x();
        // At size 0 the scale is 0.027 world units per font pixel.
        float scale = 0.027F * getSizeFactor(size);
        int halfWidth = mc.q.a(text) / 2;
        GL11.glPushMatrix();
        GL11.glTranslated(x, y, z);
        // Undoing the viewer's yaw and then pitch turns the plate to face the camera.
        GL11.glRotatef(-mc.g.A, 0, 1, 0);
        GL11.glRotatef(-mc.g.B, 1, 0, 0);
        // Negative x and y scale flip the font's coordinate system so the text reads the right way
        // up.
        GL11.glScalef(-scale, -scale, scale);
        // The plate is drawn untextured so it is a flat tint. Its alpha is 0.8 for bubbles and
        // 0.25 for names.
        GL11.glDisable(GL11.GL_TEXTURE_2D);
        GL11.glColor4f(1.0F, 1.0F, 1.0F, colour == 0x202020 ? 0.8F : 0.25F);
        bgd.a.b();
        // The quad runs 2 font pixels beyond the text on each side, from -1 to 10 vertically, at a
        // small z offset.
        bgd.a.a(-halfWidth - 2, -1, 0.01D, 0, 0);
        bgd.a.a(-halfWidth - 2, 10, 0.01D, 0, 0);
        bgd.a.a(halfWidth + 2, 10, 0.01D, 0, 0);
        bgd.a.a(halfWidth + 2, -1, 0.01D, 0, 0);
        bgd.a.a();
        // Texturing is turned back on before the text, which is drawn with the font texture.
        GL11.glEnable(GL11.GL_TEXTURE_2D);
        mc.q.a(text, -halfWidth, 0, colour);
        GL11.glPopMatrix();
        // Each plate takes 12 font pixels of height; at size 0 that is 0.027 × 12 = 0.324 units.
        return scale * 12.0F;
    }
}
