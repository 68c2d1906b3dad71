// Host stand-in: the game's texture pack screen.
package unnamed;

public class bjw extends axr
{
	private axr a;

	public bjw(axr parent)
	{
		a = parent;
	}
}
