// Host stand-in: the game's integrated-server player list.
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class bjf
{
	public final List a_2 = new ArrayList();

	public bjf(bjg server) {}

	/* initializeConnectionToPlayer */
	public void a(cg net, jc player) {}

	/* saved player data */
	public bs a(jc player)
	{
		return null;
	}

	/* max players */
	public int l()
	{
		return 8;
	}

	public void a(gw world, jc player) {}

	public void b(jc player, iz world) {}

	/* send to all */
	public void a(ei packet) {}

	/* logged in: joins the list */
	public void c(jc player)
	{
		a_2.add(player);
	}

	public void a(aaj gameType) {}

	/* getPlayerInstance */
	public jc a(String name)
	{
		return null;
	}

	/* respawnPlayer */
	public jc a(jc player, int dimension, boolean keep)
	{
		return player;
	}
}
