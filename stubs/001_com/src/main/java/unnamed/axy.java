// Host stand-in: the game's small (150 px) button.
package unnamed;

public class axy extends awg
{
	public axy(int id, int x, int y, String text)
	{
		super(id, x, y, 150, 20, text);
	}
}
