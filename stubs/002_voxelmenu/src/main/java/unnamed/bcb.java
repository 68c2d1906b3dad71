// Host stand-in: the game's GUI button.
package unnamed;

public class bcb extends bbw
{
	protected int f, g; /* width, height */
	public int h, i; /* x, y */
	protected String j; /* text */
	public int k; /* id */
	public boolean l = true; /* enabled */
	public boolean m = true; /* visible */
	protected boolean n; /* hovered */

	public bcb(int id, int x, int y, String s)
	{
		this(id, x, y, 200, 20, s);
	}

	public bcb(int id, int x, int y, int w, int ht, String s)
	{
		k = id;
		h = x;
		i = y;
		f = w;
		g = ht;
		j = s;
	}

	public void a(bao mc, int x, int y) /* drawButton */
	{
		if (!m)
			return;
		n = x >= h && y >= i && x < h + f && y < i + g;
		int s = a(n);
		bbw.a(h, i, h + f, i + g, s == 2 ? 0xFF7080B0 : s == 1 ? 0xFF606060 : 0xFF303030);
		b(mc, x, y);
		a(mc.l, j, h + f / 2, i + (g - 8) / 2, s == 0 ? 0xA0A0A0 : s == 2 ? 0xFFFFA0 : 0xE0E0E0);
	}

	protected int a(boolean o) /* hover state: 0 disabled, 1 normal, 2 hovered */
	{
		return l ? o ? 2 : 1 : 0;
	}

	protected void b(bao mc, int x, int y) /* mouseDragged hook */
	{
	}

	public boolean c(bao mc, int x, int y) /* mousePressed */
	{
		return l && m && x >= h && y >= i && x < h + f && y < i + g;
	}

	public void a(bao.S s) /* press sound: none here */
	{
	}
}
