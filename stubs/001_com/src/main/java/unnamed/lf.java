// Host stand-in: the game's string helper.
package unnamed;

public class lf
{
	/* strip control codes */
	public static String a(String s)
	{
		return s.replaceAll("\u00a7.", "");
	}
}
