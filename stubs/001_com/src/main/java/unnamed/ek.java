// Host stand-in: the game's player-abilities packet.
package unnamed;

public class ek extends ei
{
	public boolean b;

	public ek(sq.Abilities abilities)
	{
		b = abilities.b;
	}

	/* flying */
	public boolean f()
	{
		return b;
	}
}
