// Host stand-in: the game's other-player entity on the client.
package unnamed;

public class bfk extends ng
{
	public bfk(aab world, String name)
	{
		super(world, name);
	}
}
