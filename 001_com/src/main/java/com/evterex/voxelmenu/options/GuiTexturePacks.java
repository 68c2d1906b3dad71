/*
 * Rows and buttons are built only in A_, starting at firstRow; scrolling and selecting change
 * state and then call this.g.a(this). A button id is SELECT or DELETE plus the pack's index, and
 * a(awg) decodes it. Deleting goes through GuiDialogBoxConfirmDelete, which is given the row
 * index, and deleteTexturePack is what removes the file. projectRectangle is a static helper that
 * maps two 3D points to GUI units using shared static GL buffers.
 */
package com.evterex.voxelmenu.options;

import com.evterex.voxelmenu.reflection.PrivateFields;

import java.io.File;
import java.nio.FloatBuffer;
import java.nio.IntBuffer;
import java.util.List;
import java.util.zip.ZipFile;

import net.minecraft.client.Minecraft;

import org.lwjgl.BufferUtils;
import org.lwjgl.input.Mouse;
import org.lwjgl.opengl.GL11;
import org.lwjgl.util.Rectangle;
import org.lwjgl.util.glu.GLU;

import unnamed.awg;
import unnamed.axr;
import unnamed.axs;
import unnamed.bjp;
import unnamed.bjr;
import unnamed.bp;

/**
 * The game's texture packs, one row each with Select and Delete; "..." opens the menu options. The rows that
 * fit above the bottom buttons are shown, and the mouse wheel moves through the rest.
 */
public class GuiTexturePacks extends axr
{
	/**
	 * SELECT and DELETE are bases that a pack index is added to.
	 */
	private static final int DONE = 6, OPTIONS = 7, SELECT = 100, DELETE = 200;

	/**
	 * Shared by every projectRectangle call and filled in place by glGetFloat, glGetInteger and
	 * gluProject, so each result is read before the next call overwrites it.
	 */
	private static IntBuffer viewport = BufferUtils.createIntBuffer(16);
	private static FloatBuffer modelMatrix = BufferUtils.createFloatBuffer(16);
	private static FloatBuffer projMatrix = BufferUtils.createFloatBuffer(16);
	private static FloatBuffer coords = BufferUtils.createFloatBuffer(3);

	private axr parentScreen;
	private List<bjp> texturePacks;
	private int firstRow, rows;

	public GuiTexturePacks(axr parentScreen)
	{
		this.parentScreen = parentScreen;
	}

	@Override
	public void A_()
	{
		this.texturePacks = this.g.packs.a();
		// Each row is 24 units, in the height left after 60 units of header and footer. Example:
		// this.i at 240 gives (240-60)/24 = 7 rows.
		this.rows = (this.i - 60) / 24;
		// Keeps firstRow between 0 and size minus rows; with 10 packs and 7 rows it stays within 0
		// to 3, and with fewer packs than rows it is 0.
		this.firstRow = Math.max(0, Math.min(this.firstRow, this.texturePacks.size() - this.rows));
		for (int index = this.firstRow; index < Math.min(this.texturePacks.size(), this.firstRow + this.rows); index++)
		{
			bjp texturePack = this.texturePacks.get(index);
			int y = 36 + (index - this.firstRow) * 24;
			GuiButton3D select = new GuiButton3D(SELECT + index, this.h / 2 + 10, y, 70, 20, "Select");
			select.g = texturePack != this.g.packs.active;
			// Only a zip pack that is not the active one can be deleted.
			GuiButton3D delete = new GuiButton3D(DELETE + index, this.h / 2 + 84, y, 70, 20, "Delete");
			delete.g = select.g && texturePack instanceof bjr;
			this.k.add(select);
			this.k.add(delete);
		}
		this.k.add(new awg(DONE, this.h / 2 - 100, this.i - 28, 176, 20, bp.a().a("gui.done")));
		this.k.add(new awg(OPTIONS, this.h / 2 + 80, this.i - 28, 20, 20, "..."));
	}

	@Override
	public void a(int mouseX, int mouseY, float partialTicks)
	{
		// Only the wheel's sign is used, so one event moves exactly one row. This is the only
		// place the wheel is read on this screen, and the only clamp is in A_.
		int wheel = Integer.signum(Mouse.getDWheel());
		if (wheel != 0)
		{
			this.firstRow -= wheel;
			this.g.a(this);
		}
		a(this.m, "Select Texture Pack", this.h / 2, 16, 0xFFFFFF);
		for (int index = this.firstRow; index < Math.min(this.texturePacks.size(), this.firstRow + this.rows); index++)
		{
			bjp texturePack = this.texturePacks.get(index);
			// Names sit 6 below the top of their row's buttons, which start at 36.
			int y = 42 + (index - this.firstRow) * 24;
			b(this.m, texturePack.name, this.h / 2 - 154, y, 0xFFFFFF);
			if (texturePack == this.g.packs.active)
			{
				b(this.m, "Active Pack", this.h / 2 - 60, y, 0x55FF55);
			}
		}
		super.a(mouseX, mouseY, partialTicks);
	}

	@Override
	protected void a(awg button)
	{
		// DELETE is tested first because every delete id also passes button.f >= SELECT.
		if (button.f >= DELETE)
		{
			int index = button.f - DELETE;
			this.g.a(new GuiDialogBoxConfirmDelete(this, "Confirm Delete", "Are you sure you want to delete", this.texturePacks.get(index).name, index));
		}
		else if (button.f >= SELECT)
		{
			// This only sets packs.active; this.g.a(this) then follows, as it does after
			// scrolling.
			this.g.packs.active = this.texturePacks.get(button.f - SELECT);
			this.g.a(this);
		}
		else if (button.f == OPTIONS)
		{
			this.g.a(new GuiDialogBoxTexturePackGuiOptions(this, 320, 100, "Texture Packs Menu Options"));
		}
		else if (button.f == DONE)
		{
			this.g.a(this.parentScreen);
		}
	}

	/**
	 * Deletes the file of a zip pack that is not the active one; the zip is closed first.
	 */
	public void deleteTexturePack(int packIndex)
	{
		// packIndex points into texturePacks as A_ last loaded it.
		bjp texturePack = this.texturePacks.get(packIndex);
		if (texturePack instanceof bjr && texturePack != this.g.packs.active)
		{
			// An open zip can stop the file from being deleted on some systems. If closing fails
			// the error is ignored and the delete is still tried.
			try
			{
				((ZipFile)PrivateFields.texturePackZipFile.get(texturePack)).close();
			}
			catch (Exception ex)
			{
			}
			((File)PrivateFields.texturePackFile.get(texturePack)).delete();
		}
	}

	/**
	 * Where the box between the two corners lands on screen, in GUI units, under the current GL
	 * matrices.
	 */
	public static Rectangle projectRectangle(Minecraft mc, int xPos, int yPos, int zPos, int xPos2, int yPos2, int zPos2)
	{
		axs scaledResolution = new axs(mc.z, mc.c, mc.d);
		int scaleFactor = scaledResolution.c();
		int scaledHeight = scaledResolution.b();

		// The result depends on the matrices and viewport in force at the moment of the call.
		GL11.glGetFloat(GL11.GL_MODELVIEW_MATRIX, modelMatrix);
		GL11.glGetFloat(GL11.GL_PROJECTION_MATRIX, projMatrix);
		GL11.glGetInteger(GL11.GL_VIEWPORT, viewport);

		// Window pixels become GUI units; y is flipped because the GL origin is bottom-left.
		GLU.gluProject(xPos, yPos, zPos, modelMatrix, projMatrix, viewport, coords);
		// Each coordinate is cast and then divided by the scale: a window x of 640 at scale 2
		// gives 320.
		int left = (int)coords.get(0) / scaleFactor;
		int top = scaledHeight - (int)coords.get(1) / scaleFactor;

		GLU.gluProject(xPos2, yPos2, zPos2, modelMatrix, projMatrix, viewport, coords);
		// Width and height are the second corner minus the first, so they come out negative when
		// the second corner projects left of or above the first.
		int width = (int)coords.get(0) / scaleFactor - left;
		int height = scaledHeight - (int)coords.get(1) / scaleFactor - top;

		return new Rectangle(left, top, width, height);
	}
}
