// Host stand-in: the game's multiplayer server list screen (plain: title and Done).
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class axa extends TitleScreen.Plain
{
	private List e = new ArrayList();
	private int o = -1;
	private Object d;

	public axa(axr parent)
	{
		super(parent, "Play Multiplayer");
	}
}
