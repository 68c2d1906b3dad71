// Host stand-in: the game's chat colour codes.
package unnamed;

public class a
{
	public static final String YELLOW = "\u00a7e";
}
