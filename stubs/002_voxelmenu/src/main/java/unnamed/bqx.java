// Host stand-in: the game's resource location (domain and path).
package unnamed;

public class bqx
{
	final String a, b;

	public bqx(String d, String p)
	{
		a = d;
		b = p;
	}

	public bqx(String p)
	{
		this("game", p);
	}

	public String toString()
	{
		return a + ":" + b;
	}
}
