// Host stand-in: the game's flying/movement packet.
package unnamed;

public class ee extends ei
{
	public double a, b, c, d;
	public float e, f;
	public boolean g, h, i;

	public void a(ej handler)
	{
		if (handler instanceof jh)
			((jh) handler).a(this);
	}
}
