// Host stand-in: the game's spawn-position packet.
package unnamed;

public class fg extends ei
{
	public int a, b, c;

	public fg(int a, int b, int c)
	{
		this.a = a;
		this.b = b;
		this.c = c;
	}
}
