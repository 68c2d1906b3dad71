// Host stand-in: the game's file texture pack.
package unnamed;

import java.io.File;

public class bjp
{
	private File a;
}
