// Host stand-in: the game's local client player (movement keys to motion, ground below y 0, its position sent to the server every tick).
package unnamed;

import net.minecraft.client.Minecraft;

public class bdv extends ng
{
	protected final Minecraft mc;
	private final bdk net;
	/* movement input */
	public float fwd, strafe;
	public boolean sprint;
	/* vertical motion */
	public double y;

	public bdv(Minecraft mc, aab world, awf session, bdk handler)
	{
		super(world, "Player");
		this.mc = mc;
		net = handler;
	}

	/* onLivingUpdate: keys, jump, move, then the position goes to the server */
	public void c()
	{
		Minecraft.Opts o = mc.z;
		fwd = (o.fw.e ? 1 : 0) - (o.bk.e ? 1 : 0);
		strafe = (o.lf.e ? 1 : 0) - (o.rt.e ? 1 : 0);
		sprint = o.sp.e && fwd > 0;
		if (F && o.M.e)
			jump();
		e(strafe, fwd);
		ee p = new ee();
		p.a = u;
		p.b = v;
		p.c = w;
		p.d = v + 1.62;
		p.e = A;
		p.f = B;
		p.g = F;
		p.h = p.i = true;
		net.c(p);
	}

	protected void jump()
	{
		y = 0.42;
	}

	/* ground speed */
	protected float walkSpeed()
	{
		return sprint ? 0.13F : 0.1F;
	}

	/* moveEntityWithHeading: walking, with gravity */
	public void e(float strafe, float forward)
	{
		a(strafe, forward, walkSpeed());
		if (!F)
			y -= 0.08;
		d(x, y, z);
	}

	/* horizontal motion for the input, turned by the yaw */
	public void a(float strafe, float forward, float speed)
	{
		double r = Math.toRadians(A);
		x = (strafe * Math.cos(r) - forward * Math.sin(r)) * speed;
		z = (forward * Math.cos(r) + strafe * Math.sin(r)) * speed;
	}

	/* move; the ground stops it unless no-clip is on */
	public void d(double dx, double dy, double dz)
	{
		u += dx;
		v += dy;
		w += dz;
		F = v <= 0 && !Z;
		if (F)
			v = y = 0;
	}
}
