// Host stand-in: the game's chat packet.
package unnamed;

public class cw extends ei
{
	public String a;

	public cw(String message)
	{
		a = message;
	}
}
