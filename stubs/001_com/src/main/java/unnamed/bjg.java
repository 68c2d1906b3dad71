// Host stand-in: the game's integrated server (its player list, local logins, player ticks).
package unnamed;

import java.util.ArrayList;
import net.minecraft.server.MinecraftServer;

public class bjg extends MinecraftServer
{
	public final String folder, name;
	public bjf l;

	public bjg(String folder, String name, aai settings)
	{
		this.folder = folder;
		this.name = name;
	}

	/* set the player list */
	public void a(bjf list)
	{
		l = list;
	}

	/* a local client logs in on its connection: the list creates the player and connects it */
	public jc a(cg net, String name)
	{
		jc p = l.a(name);
		l.a(net, p);
		return p;
	}

	/* tick: the players update */
	public void t()
	{
		for (Object p : new ArrayList(l.a_2))
			((jc) p).c();
	}
}
