// Host stand-in: the game's server-side network handler for a player.
package unnamed;

import net.minecraft.server.MinecraftServer;

public class jh extends ej
{
	public jc c;
	private boolean hasMoved = true;
	private double lastPosX, lastPosY, lastPosZ;
	public final cg net;
	public String reason;

	public jh(MinecraftServer server, cg net, jc player)
	{
		c = player;
		player.a = this;
		this.net = net;
		net.h = this;
	}

	/* abilities */
	public void a(ek packet) {}

	/* movement: the player takes the position sent */
	public void a(ee p)
	{
		double y = c.v;
		if (p.h)
			c.b(p.a, p.b, p.c);
		c.F = p.g;
		c.b(c.v - y, p.g);
	}

	/* disconnect */
	public void c(String reason)
	{
		this.reason = reason;
		net.closed = true;
	}

	/* send */
	public void b(ei packet)
	{
		net.a(packet);
	}

	/* set player location */
	public void a(double x, double y, double z, float yaw, float pitch)
	{
		lastPosX = x;
		lastPosY = y;
		lastPosZ = z;
		c.b(x, y, z, yaw, pitch);
	}
}
