// Host stand-in: the game's terrain-loading screen shown after login.
package unnamed;

public class bdx extends axr
{
	public bdx(bdk handler) {}

	/* the world is there: close */
	public void c()
	{
		g.a((axr) null);
	}
}
