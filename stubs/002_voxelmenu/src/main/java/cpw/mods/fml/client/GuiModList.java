// Host stand-in: the mod loader's "Mods" screen, listing the loaded mods in a scrolling list.
package cpw.mods.fml.client;

import com.mumfrey.liteloader.LiteMod;
import com.mumfrey.liteloader.core.LiteLoader;
import java.util.List;
import org.lwjgl.input.Mouse;
import unnamed.bcb;
import unnamed.bdw;

public class GuiModList extends bdw
{
	private final bdw p;
	public final GuiScrollingList list = new GuiScrollingList()
	{
		protected int getSize()
		{
			return mods().size();
		}

		protected void drawSlot(int i, int r, int y, int h)
		{
			LiteMod m = mods().get(i);
			q.b(m.getName() + " " + m.getVersion(), left + 4, y + 4, 0xFFFFFF);
		}
	};

	public GuiModList(bdw parent)
	{
		p = parent;
	}

	private static List<LiteMod> mods()
	{
		return LiteLoader.getInstance().getMods();
	}

	public void b()
	{
		list.top = 32;
		list.bottom = m - 40;
		list.left = l / 2 - 100;
		list.right = l / 2 + 100;
		list.slotHeight = 16;
		n.add(new bcb(0, l / 2 - 100, m - 30, "Done"));
	}

	public void a(int x, int y, float f)
	{
		c();
		list.drawScreen(x, y, f);
		a(q, "Mods", l / 2, 16, 0xFFFFFF);
		super.a(x, y, f);
	}

	public void k()
	{
		list.scroll(Mouse.getEventDWheel());
		super.k();
	}

	protected void a(bcb b)
	{
		k.a(p);
	}
}
