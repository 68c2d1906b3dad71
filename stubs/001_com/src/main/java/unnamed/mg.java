// Host stand-in: the game's damage source.
package unnamed;

public class mg
{
	public static final mg d = new mg();
	/* falling */
	public static final mg i = new mg();
}
