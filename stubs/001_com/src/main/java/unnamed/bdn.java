// Host stand-in: the game's connecting screen; after 30 ticks the server accepts: a plain server end sends the login packet and ignores the rest.
package unnamed;

public class bdn extends TitleScreen.Plain
{
	private int ticks;

	public bdn(axr parent)
	{
		super(parent, "Connecting to the server...");
	}

	public void c()
	{
		if (++ticks == 30)
		{
			cg[] net = cg.a();
			new bdk(net[0]);
			net[1].h = new ej();
			net[1].a(new dz(1, new aal(), new aaj(), false, 0, 1, 256, 8));
		}
	}
}
