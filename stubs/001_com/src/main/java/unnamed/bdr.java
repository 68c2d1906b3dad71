// Host stand-in: the game's client player controller.
package unnamed;

import net.minecraft.client.Minecraft;

public class bdr
{
	private final Minecraft mc;
	private final bdk handler;

	public bdr(Minecraft mc, bdk handler)
	{
		this.mc = mc;
		this.handler = handler;
	}

	/* createPlayer */
	public bdv a(aab world)
	{
		return new bdv(mc, world, mc.k, handler);
	}

	/* set game type */
	public void a(aaj gameType) {}
}
