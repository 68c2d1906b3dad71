// Host stand-in: the game's client-settings packet.
package unnamed;

public class cz extends ei
{
	public Object[] a;

	public cz(String language, int distance, int chat, boolean colours, int difficulty, boolean cape)
	{
		a = new Object[] { language, distance, chat, colours, difficulty, cape };
	}
}
