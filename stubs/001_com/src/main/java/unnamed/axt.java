// Host stand-in: the game's GUI slot list.
package unnamed;

public class axt
{
	private long q;
}
