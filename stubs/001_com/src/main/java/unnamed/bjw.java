// Host stand-in: the game's texture pack screen (plain: title and Done).
package unnamed;

public class bjw extends TitleScreen.Plain
{
	private axr a;

	public bjw(axr parent)
	{
		super(parent, "Select Texture Pack");
		a = parent;
	}
}
