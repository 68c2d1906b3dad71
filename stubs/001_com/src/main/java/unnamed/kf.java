// Host stand-in: the game's statistics list.
package unnamed;

public class kf
{
	public static final kf i = new kf();
}
