// Host stand-in: the game's terrain-loading screen shown after login.
package unnamed;

public class bdx extends axr
{
	public bdx(bdk handler) {}
}
