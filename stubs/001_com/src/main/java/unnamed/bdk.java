// Host stand-in: the game's client network handler.
package unnamed;

public class bdk extends ej
{
	public int d;
	private bds i;

	/* send a packet */
	public void c(ei packet) {}
}
