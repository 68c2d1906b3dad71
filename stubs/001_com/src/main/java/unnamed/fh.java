// Host stand-in: the game's time packet.
package unnamed;

public class fh extends ei
{
	public int a, b;

	public fh(int a, int b)
	{
		this.a = a;
		this.b = b;
	}
}
