// Host stand-in: the game's player-abilities packet.
package unnamed;

public class ek extends ei
{
	public boolean b;

	public ek(sq.Abilities abilities)
	{
		b = abilities.b;
	}

	public void a(ej handler)
	{
		if (handler instanceof jh)
			((jh) handler).a(this);
	}

	/* flying */
	public boolean f()
	{
		return b;
	}
}
