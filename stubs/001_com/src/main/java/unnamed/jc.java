// Host stand-in: the game's server-side player.
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import net.minecraft.server.MinecraftServer;

public class jc extends sq
{
	public jh a;
	public jd c;
	public int ch, cg;
	public float cf;
	private t bed;

	public jc(MinecraftServer server, aab world, String name, jd manager)
	{
		super(world, name);
		c = manager;
	}

	public void a(aab world)
	{
		q = world;
	}

	/* display name */
	public String ax()
	{
		return bS;
	}

	public void a(String texturePack, int size) {}

	/* active potion effects */
	public Collection bC()
	{
		return new ArrayList();
	}

	public void d_() {}

	/* mount */
	public void a(mp entity)
	{
		o = entity;
	}

	public iz o()
	{
		return (iz) q;
	}

	/* bed location */
	public t ck()
	{
		return bed;
	}

	/* spawn forced */
	public boolean cl()
	{
		return false;
	}

	/* copy from the old player */
	public void a(jc old, boolean keepAll) {}

	/* set position and angles */
	public void b(double x, double y, double z, float yaw, float pitch)
	{
		b(x, y, z);
		A = yaw;
		B = pitch;
	}

	public void a(double x, double y, double z, float yaw, float pitch)
	{
		b(x, y, z, yaw, pitch);
	}

	public void b(double x, double y, double z)
	{
		u = x;
		v = y;
		w = z;
	}

	/* bed position */
	public void a(t pos, boolean forced)
	{
		bed = pos;
	}

	public int aX()
	{
		return 20;
	}

	public void b(int health) {}

	public void g() {}

	/* move */
	public void d(double x, double y, double z) {}

	public boolean bz()
	{
		return false;
	}

	public void j(float f) {}

	public void j(double x, double y, double z) {}

	/* fall state: falling adds up, landing applies it */
	public void b(double dy, boolean onGround)
	{
		if (onGround)
		{
			if (fall > 0)
				a(fall);
			fall = 0;
		}
		else if (dy < 0)
			fall -= dy;
	}
}
