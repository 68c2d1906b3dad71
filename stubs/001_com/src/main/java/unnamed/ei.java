// Host stand-in: the game's packet base.
package unnamed;

public class ei
{
	/* process */
	public void a(ej handler) {}

	/* packet id */
	public int id()
	{
		return -1;
	}
}
