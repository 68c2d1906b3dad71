// Host stand-in: the game's demo-mode interaction manager.
package unnamed;

public class ir extends jd
{
	public ir(iz world)
	{
		super(world);
	}
}
