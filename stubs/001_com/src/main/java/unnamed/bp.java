// Host stand-in: the game's string translation.
package unnamed;

public class bp
{
	private static final bp INSTANCE = new bp();

	public static bp a()
	{
		return INSTANCE;
	}

	public String a(String key)
	{
		return "gui.done".equals(key) ? "Done" : key;
	}
}
