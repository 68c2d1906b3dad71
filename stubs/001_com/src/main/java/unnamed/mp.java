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
	private static int ids;

	public mp(aab world)
	{
		q = world;
		k = ++ids;
	}

	public void U() {}

	/* fall */
	protected void a(float distance) {}

	/* onLivingUpdate */
	public void c() {}

	/* attackEntityFrom */
	public boolean a(mg source, int damage)
	{
		return true;
	}

	/* pushOutOfBlocks */
	protected boolean i(double x, double y, double z)
	{
		return false;
	}

	/* bounding box */
	public static class Box
	{
	}
}
