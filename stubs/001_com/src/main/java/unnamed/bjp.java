// Host stand-in: the game's file texture pack (the default pack has no file).
package unnamed;

import java.io.File;

public class bjp
{
	private File a;
	public final String name;

	public bjp(File file, String name)
	{
		a = file;
		this.name = name;
	}
}
