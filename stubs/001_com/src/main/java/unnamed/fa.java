// Host stand-in: the game's health packet.
package unnamed;

public class fa extends ei
{
	public int a, b;
	public float c;

	public fa(int a, int b, float c)
	{
		this.a = a;
		this.b = b;
		this.c = c;
	}
}
