/*
 * Subclasses give the row count, row drawing, selection and click handling. drawScreen handles all
 * input and drawing in one call and keeps the scroll and click memory between calls, so it has to
 * run every frame for presses and wheel movement to be seen. Each row is drawn at top plus index
 * times slotHeight, minus the scroll, with selected rows over a grey band.
 */
package com.evterex.voxelmenu.modinfo;

import java.util.List;

import net.minecraft.client.Minecraft;

import org.lwjgl.input.Mouse;
import org.lwjgl.opengl.GL11;

import unnamed.axs;
import unnamed.bgd;

/**
 * Scrolling list of rows between top and bottom, from left over width. Like the game's own list it
 * polls the mouse while drawing: a press inside the list picks the row under the pointer, the wheel
 * scrolls.
 */
public abstract class GuiTextSlot {

	private final int width, top, bottom, left, slotHeight;
	private float amountScrolled;
	/**
	 * Holds the previous frame's button state, so a held button counts as one press and not one
	 * per frame.
	 */
	private boolean mouseWasDown;
	/**
	 * -1 matches no row, so the first click can never be a double click.
	 */
	private int lastClicked = -1;
	private long lastClickTime;

	public GuiTextSlot(int width, int height, int top, int bottom, int left, int slotHeight) {
		this.width = width;
		this.top = top;
		this.bottom = bottom;
		this.left = left;
		this.slotHeight = slotHeight;
	}

	protected abstract int getSize();

	protected abstract void elementClicked(int index, boolean doubleClick);

	protected abstract boolean isSelected(int index);

	protected abstract void drawBackground();

	protected abstract void drawSlot(int index, int x, int y, int slotHeight, bgd tessellator);

	protected int getContentHeight() {
		return getSize() * slotHeight;
	}

	/**
	 * The list scrolls by the mouse wheel, so it adds no scroll buttons.
	 */
	public void registerScrollButtons(List buttons, int upId, int downId) {
	}

	public void drawScreen(int mouseX, int mouseY, float partialTicks) {
		boolean mouseDown = Mouse.isButtonDown(0);
		if (mouseDown && !mouseWasDown && mouseX >= left && mouseX < left + width && mouseY >= top && mouseY < bottom) {
			// Example: top 32, slotHeight 20, scroll 15 and pointer y 70 give (70-32+15)/20 = 2.
			int index = (mouseY - top + (int) amountScrolled) / slotHeight;
			if (index < getSize()) {
				long now = System.currentTimeMillis();
				// A double click is a second press on the same row within 250 ms.
				elementClicked(index, index == lastClicked && now - lastClickTime < 250);
				lastClicked = index;
				lastClickTime = now;
			}
		}
		mouseWasDown = mouseDown;
		// Only the wheel's direction counts, and each event moves half a row: with slotHeight 20
		// that is 10 units.
		amountScrolled -= Integer.signum(Mouse.getDWheel()) * slotHeight / 2;
		// Clamped to 0 through content height minus the visible band. When the content is shorter
		// than the band the upper bound is negative, and max keeps the scroll at 0.
		amountScrolled = Math.max(0, Math.min(amountScrolled, getContentHeight() - (bottom - top)));

		drawBackground();
		// rows are cut to the band between top and bottom
		Minecraft mc = Minecraft.x();
		int scale = new axs(mc.z, mc.c, mc.d).c();
		GL11.glEnable(GL11.GL_SCISSOR_TEST);
		// The scissor works in window pixels from the bottom left, so the band is multiplied by
		// the axs scale and measured up from mc.d.
		GL11.glScissor(0, mc.d - bottom * scale, mc.c, (bottom - top) * scale);
		bgd tessellator = bgd.a;
		for (int index = 0; index < getSize(); index++) {
			int y = top + index * slotHeight - (int) amountScrolled;
			if (isSelected(index)) {
				GL11.glDisable(GL11.GL_TEXTURE_2D);
				GL11.glColor4f(0.3F, 0.3F, 0.3F, 1.0F);
				tessellator.b();
				tessellator.a(left, y + slotHeight - 1, 0, 0, 0);
				tessellator.a(left + width, y + slotHeight - 1, 0, 0, 0);
				tessellator.a(left + width, y, 0, 0, 0);
				tessellator.a(left, y, 0, 0, 0);
				tessellator.a();
				GL11.glEnable(GL11.GL_TEXTURE_2D);
				GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
			}
			drawSlot(index, left, y, slotHeight, tessellator);
		}
		GL11.glDisable(GL11.GL_SCISSOR_TEST);
	}
}
