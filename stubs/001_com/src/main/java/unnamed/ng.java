// Host stand-in: the game's abstract client player.
package unnamed;

public class ng extends sq
{
	public ng(aab world, String name)
	{
		super(world, name);
	}

	public String am()
	{
		return bS;
	}
}
