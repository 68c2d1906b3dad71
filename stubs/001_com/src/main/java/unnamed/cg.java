// Host stand-in: the game's network manager.
package unnamed;

public class cg
{
	/* network address */
	public Object c()
	{
		return null;
	}
}
