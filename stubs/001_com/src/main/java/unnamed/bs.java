// Host stand-in: the game's saved-data compound.
package unnamed;

public class bs
{
	public boolean b(String key)
	{
		return false;
	}

	public bs l(String key)
	{
		return null;
	}
}
