// Host stand-in: the game's resource pack interface.
package unnamed;

import java.io.IOException;

public interface bra
{
	bsg a(Object c, String s) throws IOException; /* metadata section s, or null */

	String b(); /* name */
}
