// Host stand-in: the game's translation lookup (no language files: the key itself).
package unnamed;

public class brp
{
	public static String a(String k, Object... a)
	{
		return k;
	}
}
