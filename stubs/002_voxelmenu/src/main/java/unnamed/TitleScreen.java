// Host stand-in: the game's title screen, and plain stand-ins for the game screens it opens.
package unnamed;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

public class TitleScreen extends bdw
{
	private static final String[] B = { "Singleplayer", "Multiplayer", "Options...", "Resource Packs...", "Quit Game" };
	private static final String[] T = { "Select World", "Play Multiplayer", "Options" };

	public void b()
	{
		for (int i = 0; i < B.length; i++)
			n.add(new bcb(i, l / 2 - 100, m / 4 + 24 + 24 * i, B[i]));
	}

	public void a(int x, int y, float p)
	{
		c();
		super.a(x, y, p);
	}

	protected void a(bcb b)
	{
		if (b.k == 4)
			k.quit = true;
		else
			k.a(b.k == 3 ? new bgf(this) : new P(T[b.k], this));
	}

	public static class P extends bdw /* a plain screen: its title and Done back to the parent */
	{
		final String t;
		final bdw p;

		public P(String t, bdw p)
		{
			this.t = t;
			this.p = p;
		}

		public void b()
		{
			n.add(new bcb(0, l / 2 - 100, m - 40, "Done"));
			if (t.equals("Play Multiplayer")) /* the server list: <game>/servers.txt, lines name=address */
				try
				{
					for (String s : Files.readAllLines(new File(bao.dir, "servers.txt").toPath()))
						n.add(new bcb(n.size(), l / 2 - 100, 16 + 24 * n.size(), s));
				}
				catch (IOException x)
				{
				}
		}

		public void a(int x, int y, float f)
		{
			c();
			a(q, t, l / 2, 16, 0xFFFFFF);
			super.a(x, y, f);
		}

		public void a(bcb b) /* Done, or connect to the server of that list line */
		{
			if (b.k == 0)
				k.a(p);
			else
			{
				String[] e = b.j.split("=", 2);
				k.server = new bao.Server(e[0], e[1]);
				k.a(new Connecting(this));
			}
		}
	}

	public static class Connecting extends P /* the connecting screen: there is no game server, it waits for Cancel */
	{
		public Connecting(bdw p)
		{
			super("Connecting to the server...", p);
		}

		public void b()
		{
			n.add(new bcb(0, l / 2 - 100, m / 4 + 120, "Cancel"));
		}
	}
}
