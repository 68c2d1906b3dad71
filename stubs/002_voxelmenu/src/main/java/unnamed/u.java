// Host stand-in: the game's OS detection.
package unnamed;

public class u
{
	public static v a()
	{
		String o = System.getProperty("os.name").toLowerCase();
		return o.contains("mac") ? v.d : o.contains("win") ? v.c : v.a;
	}
}
