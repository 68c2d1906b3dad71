// Host stand-in: the game's zip texture pack.
package unnamed;

import java.util.zip.ZipFile;

public class bjr
{
	private ZipFile e;
}
