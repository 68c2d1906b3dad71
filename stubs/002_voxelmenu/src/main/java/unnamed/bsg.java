// Host stand-in: the game's "pack" metadata section.
package unnamed;

public class bsg
{
	private final String s;

	public bsg(String s)
	{
		this.s = s;
	}

	public bsg a() /* description: here the section itself */
	{
		return this;
	}

	public String d() /* text */
	{
		return s;
	}
}
