// Host stand-in: the game's client network handler.
package unnamed;

public class bdk extends ej
{
	public int d;
	private bds i;
	public final cg net;

	public bdk(cg net)
	{
		this.net = net;
		net.h = this;
	}

	/* send a packet */
	public void c(ei packet)
	{
		net.a(packet);
	}
}
