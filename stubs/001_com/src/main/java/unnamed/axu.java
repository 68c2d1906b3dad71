// Host stand-in: the game's world selection screen (plain: title and Done).
package unnamed;

public class axu extends TitleScreen.Plain
{
	private axr a;
	private boolean b;

	public axu(axr parent)
	{
		super(parent, "Select World");
		a = parent;
	}

	/* selectWorld */
	public void e(int index)
	{
		b = true;
	}

	/* world display name */
	public String a(int index)
	{
		return null;
	}

	/* world folder name */
	public String d(int index)
	{
		return null;
	}
}
