// Host stand-in: the game's GUI screen.
package unnamed;

import java.util.ArrayList;
import java.util.List;
import org.lwjgl.input.Mouse;

public class bdw extends bbw
{
	protected bao k; /* game */
	protected int l, m; /* width, height */
	public List<bcb> n = new ArrayList<bcb>(); /* buttons */
	protected bbu q; /* font */

	public void a(bao mc, int w, int h) /* setWorldAndResolution */
	{
		k = mc;
		q = mc.l;
		l = w;
		m = h;
		n.clear();
		b();
	}

	public void b() /* initGui */
	{
	}

	public void e() /* updateScreen */
	{
	}

	public void m() /* onGuiClosed */
	{
	}

	public void a(int x, int y, float p) /* drawScreen */
	{
		for (bcb b : n)
			b.a(k, x, y);
	}

	public void c() /* drawDefaultBackground */
	{
		bbw.a(0, 0, l, m, 0xFF202030);
	}

	public void k() /* handleMouseInput */
	{
		if (Mouse.getEventButtonState())
			a(Mouse.getEventX() * l / k.d, m - Mouse.getEventY() * m / k.e - 1, Mouse.getEventButton());
	}

	protected void a(char c, int key) /* keyTyped: Esc closes */
	{
		if (key == 1)
			k.a((bdw) null);
	}

	public void click(int x, int y, int b) /* a click at x, y as the mouse input gives it */
	{
		a(x, y, b);
	}

	protected void a(int x, int y, int b) /* mouseClicked */
	{
		if (b == 0)
			for (bcb c : n)
				if (c.c(k, x, y))
				{
					c.a(k.X());
					a(c);
					return;
				}
	}

	protected void a(bcb b) /* actionPerformed */
	{
	}
}
