// Host stand-in: the game's key binding (the host sets e from keyboard events for bindings in all).
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class ava
{
	public static final List<ava> all = new ArrayList<ava>();
	public String c;
	public int d;
	public boolean e;

	public ava(String name, int keyCode)
	{
		c = name;
		d = keyCode;
	}
}
