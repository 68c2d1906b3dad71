// Host stand-in: the game's connecting screen (no game server is reached: it stays until Done).
package unnamed;

public class bdn extends TitleScreen.Plain
{
	public bdn(axr parent)
	{
		super(parent, "Connecting to the server...");
	}
}
