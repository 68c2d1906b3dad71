// Host stand-in: the game's player entity.
package unnamed;

public class sq extends mp
{
	public String bS;
	public Abilities ce = new Abilities();
	public Food bK = new Food();

	public sq(aab world, String name)
	{
		super(world);
		bS = name;
	}

	/* checks a respawn position */
	public static t a(aab world, t pos, boolean forced)
	{
		return pos;
	}

	/* b = flying */
	public static class Abilities
	{
		public boolean b;
	}

	public static class Food
	{
		public int c = 20;
	}
}
