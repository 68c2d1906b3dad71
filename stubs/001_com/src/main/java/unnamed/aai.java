// Host stand-in: the game's world settings.
package unnamed;

public class aai
{
	public long a;
	public aaj b;
	public boolean c, d;
	public aal e;

	public aai(long seed, aaj gameType, boolean structures, boolean hardcore, aal worldType)
	{
		a = seed;
		b = gameType;
		c = structures;
		d = hardcore;
		e = worldType;
	}
}
