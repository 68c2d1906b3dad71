// Host stand-in: the game's respawn packet.
package unnamed;

public class er extends ei
{
	public int a, d;
	public byte b;
	public aal c;
	public aaj e;

	public er(int dimension, byte difficulty, aal worldType, int height, aaj gameType)
	{
		a = dimension;
		b = difficulty;
		c = worldType;
		d = height;
		e = gameType;
	}
}
