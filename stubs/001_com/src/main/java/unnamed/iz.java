// Host stand-in: the game's server world.
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class iz extends aab
{
	public final Tracker b_3 = new Tracker();

	/* spawn point */
	public t J()
	{
		return new t();
	}

	public gw W()
	{
		return new gw();
	}

	public int H()
	{
		return 0;
	}

	public int I()
	{
		return 0;
	}

	/* spawn entity */
	public void d(mp entity) {}

	public void f(jc player) {}

	/* colliding boxes */
	public List a(jc player, mp.Box box)
	{
		return new ArrayList();
	}

	public Tracker q()
	{
		return b_3;
	}

	public Tracker s()
	{
		return b_3;
	}

	public void b(mp entity, boolean force) {}

	public void g(jc player) {}

	/* type of b_3, q() and s() (player and chunk trackers) */
	public static class Tracker
	{
		public void a(jc p) {}

		public void b(jc p) {}

		public void c(jc p) {}

		public void c(int x, int z) {}
	}
}
