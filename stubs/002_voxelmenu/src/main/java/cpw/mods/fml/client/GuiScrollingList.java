// Host stand-in: the FML scrolling list (a column of slots scrolled by the wheel); like a patched list, it calls the menu mod's proxy around its slots when that class is present.
package cpw.mods.fml.client;

import java.lang.reflect.Method;

public abstract class GuiScrollingList
{
	private static Method bg, bd;
	protected int top, bottom, left, right, slotHeight, scroll;

	static
	{
		try
		{
			Class<?> p = Class.forName("com.evterex.voxelmenu.FMLProxy");
			bg = p.getMethod("drawSlotBackground", GuiScrollingList.class, int.class, int.class, int.class, int.class);
			bd = p.getMethod("drawSlotBorders", GuiScrollingList.class, int.class, int.class, int.class, int.class);
		}
		catch (Exception e)
		{
		}
	}

	protected abstract int getSize();

	protected abstract void drawSlot(int index, int right, int y, int height);

	public void drawScreen(int mouseX, int mouseY, float partialTicks)
	{
		proxy(bg);
		for (int i = 0; i < getSize(); i++)
		{
			int y = top + i * slotHeight - scroll;
			if (y + slotHeight >= top && y <= bottom)
				drawSlot(i, right, y, slotHeight);
		}
		proxy(bd);
	}

	private void proxy(Method m)
	{
		try
		{
			if (m != null)
				m.invoke(null, this, left, top, right, bottom);
		}
		catch (Exception e)
		{
			throw new RuntimeException(e);
		}
	}

	public void scroll(int dWheel)
	{
		scroll = Math.max(0, Math.min(scroll - dWheel / 4, getSize() * slotHeight - (bottom - top)));
	}
}
