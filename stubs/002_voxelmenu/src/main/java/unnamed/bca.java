// Host stand-in: the game's scaled resolution.
package unnamed;

public class bca
{
	private int w, h, s = 1;

	public bca(bao mc, int W, int H)
	{
		while (W / (s + 1) >= 320 && H / (s + 1) >= 240)
			s++;
		w = W / s;
		h = H / s;
	}

	public int a()
	{
		return w;
	}

	public int b()
	{
		return h;
	}

	public int e() /* scale factor */
	{
		return s;
	}
}
