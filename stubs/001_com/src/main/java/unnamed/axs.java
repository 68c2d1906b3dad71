// Host stand-in: the game's scaled resolution.
package unnamed;

import net.minecraft.client.Minecraft;

public class axs
{
	private int w, h, s = 1;

	public axs(Minecraft.Opts settings, int width, int height)
	{
		while (width / (s + 1) >= 320 && height / (s + 1) >= 240)
			s++;
		w = width / s;
		h = height / s;
	}

	public int a()
	{
		return w;
	}

	public int b()
	{
		return h;
	}

	/* scale factor */
	public int c()
	{
		return s;
	}
}
