// Host stand-in: the game's sound manager.
package unnamed;

public class bkc
{
	private Object a;
}
