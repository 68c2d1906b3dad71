// Host stand-in: the game's own resource-pack screen (plain).
package unnamed;

public class bgf extends TitleScreen.P
{
	private bdw a; /* parent screen */

	public bgf(bdw p)
	{
		super("Select Resource Packs", p);
		a = p;
	}
}
