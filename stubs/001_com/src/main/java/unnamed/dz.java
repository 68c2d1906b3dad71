// Host stand-in: the game's login packet.
package unnamed;

public class dz extends ei
{
	public int a, e, f, g, h;
	public aal b;
	public boolean c;
	public aaj d;

	public dz() {}

	public dz(int entityId, aal worldType, aaj gameType, boolean hardcore, int dimension, int difficulty, int height, int maxPlayers)
	{
		a = entityId;
		b = worldType;
		d = gameType;
		c = hardcore;
		e = dimension;
		f = difficulty;
		g = height;
		h = maxPlayers;
	}

	public int id()
	{
		return 1;
	}
}
