// Host stand-in: the game's server-side network handler for a player.
package unnamed;

import net.minecraft.server.MinecraftServer;

public class jh extends ej
{
	public jc c;
	private boolean hasMoved = true;
	private double lastPosX, lastPosY, lastPosZ;

	public jh(MinecraftServer server, cg net, jc player)
	{
		c = player;
	}

	/* abilities */
	public void a(ek packet) {}

	/* movement */
	public void a(ee packet) {}

	/* disconnect */
	public void c(String reason) {}

	/* send */
	public void b(ei packet) {}

	/* set player location */
	public void a(double x, double y, double z, float yaw, float pitch) {}
}
