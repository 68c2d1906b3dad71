// Host stand-in: the game's GUI button (flat grey rectangle with a centred label).
package unnamed;

import net.minecraft.client.Minecraft;

public class awg extends Gui
{
	public int a, b, c, d, f;
	public String e;
	public boolean g = true, h = true, i;

	public awg(int id, int x, int y, int width, int height, String text)
	{
		f = id;
		c = x;
		d = y;
		a = width;
		b = height;
		e = text;
	}

	/* drawButton */
	public void a(Minecraft mc, int mx, int my)
	{
		if (!h)
			return;
		i = mx >= c && my >= d && mx < c + a && my < d + b;
		int s = a(i);
		a(c, d, c + a, d + b, s == 0 ? 0xFF404040 : s == 2 ? 0xFF8888AA : 0xFF666666);
		b(mc, mx, my);
		a(mc.q, e, c + a / 2, d + (b - 8) / 2, !g ? 0xA0A0A0 : i ? 0xFFFFA0 : 0xE0E0E0);
	}

	/* hover state: 0 disabled, 1 normal, 2 hovered */
	public int a(boolean hovered)
	{
		return !g ? 0 : hovered ? 2 : 1;
	}

	/* mouseDragged */
	public void b(Minecraft mc, int mx, int my) {}

	/* mousePressed */
	public boolean c(Minecraft mc, int mx, int my)
	{
		return g && h && mx >= c && my >= d && mx < c + a && my < d + b;
	}
}
