// Host stand-in: the game's entity.
package unnamed;

public class mp
{
	public aab q;
	public int k, ar;
	public double u, v, w, x, z;
	public float A, B, X;
	public boolean F, Z, j, p;
	public mp o;
	public final Box E = new Box();
	public int health = 20;
	public float fall;
	private static int ids;

	public mp(aab world)
	{
		q = world;
		k = ++ids;
	}

	public void U() {}

	/* fall: damage past 3 blocks */
	protected void a(float distance)
	{
		if (distance > 3)
			a(mg.i, (int) Math.ceil(distance - 3));
	}

	/* onLivingUpdate: the ground below y 0 is solid, an entity in it suffocates and is pushed out */
	public void c()
	{
		if (v < 0)
		{
			a(mg.d, 1);
			i(u, v, w);
		}
	}

	/* attackEntityFrom */
	public boolean a(mg source, int damage)
	{
		health -= damage;
		return true;
	}

	/* pushOutOfBlocks */
	protected boolean i(double x, double y, double z)
	{
		if (y >= 0)
			return false;
		v = 0;
		return true;
	}

	/* bounding box */
	public static class Box
	{
	}
}
