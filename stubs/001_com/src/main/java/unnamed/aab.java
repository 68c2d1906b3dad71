// Host stand-in: the game's world.
package unnamed;

public class aab
{
	public int r_2;
	public Provider t = new Provider();
	private final Info info = new Info();

	/* world info */
	public Info M()
	{
		return info;
	}

	/* height */
	public int Q()
	{
		return 256;
	}

	public static class Info
	{
		public aaj r()
		{
			return null;
		}

		public boolean t()
		{
			return false;
		}

		public aal u()
		{
			return null;
		}
	}

	/* world provider; h = dimension */
	public static class Provider
	{
		public int h;
	}
}
