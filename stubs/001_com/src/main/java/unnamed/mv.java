// Host stand-in: the game's entity factory.
package unnamed;

public class mv
{
	/* entity from saved data */
	public static mp a(bs tag, aab world)
	{
		return null;
	}
}
