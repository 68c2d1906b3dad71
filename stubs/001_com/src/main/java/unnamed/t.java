// Host stand-in: the game's block coordinates.
package unnamed;

public class t
{
	public int a, b, c;
}
