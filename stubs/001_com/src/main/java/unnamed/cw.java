// Host stand-in: the game's chat packet.
package unnamed;

import com.mumfrey.liteloader.core.LiteLoader;

public class cw extends ei
{
	public String a;

	public cw(String message)
	{
		a = message;
	}

	/* a chat line reaching the client passes the loader's chat filters */
	public void a(ej handler)
	{
		if (handler instanceof bdk)
			LiteLoader.getInstance().onChat(this);
	}
}
