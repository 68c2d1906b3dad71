// Host stand-in: the game's title screen, with plain screens for the game's own sub-screens.
package unnamed;

public class TitleScreen extends axr
{
	public void A_()
	{
		int x = h / 2 - 100, y = i / 4 + 40;
		k.add(new awg(1, x, y, 200, 20, "Singleplayer"));
		k.add(new awg(2, x, y + 24, 200, 20, "Multiplayer"));
		k.add(new awg(0, x, y + 60, 98, 20, "Options..."));
		k.add(new awg(4, x + 102, y + 60, 98, 20, "Quit Game"));
	}

	protected void a(awg b)
	{
		if (b.f == 1)
			g.a(new axu(this));
		else if (b.f == 2)
			g.a(new axa(this));
		else if (b.f == 0)
			g.a(new Plain(this, "Options"));
		else if (b.f == 4)
			g.quit = true;
	}

	protected void a(char c, int key) {}

	public void a(int mx, int my, float t)
	{
		a(m, "Title Screen", h / 2, 30, 0xFFFFFF);
		super.a(mx, my, t);
	}

	/* a titled screen with a "Done" button back to its parent */
	public static class Plain extends axr
	{
		private final axr parent;
		private final String title;

		public Plain(axr parent, String title)
		{
			this.parent = parent;
			this.title = title;
		}

		public void A_()
		{
			k.add(new awg(0, h / 2 - 100, i - 40, 200, 20, "Done"));
		}

		protected void a(awg b)
		{
			if (b.f == 0)
				g.a(parent);
		}

		public void a(int mx, int my, float t)
		{
			a(m, title, h / 2, 20, 0xFFFFFF);
			super.a(mx, my, t);
		}
	}
}
