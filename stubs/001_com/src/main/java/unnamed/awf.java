// Host stand-in: the game's session.
package unnamed;

public class awf
{
	/* user name */
	public String a = "Player";
}
