// Host stand-in: the game's player renderer.
package unnamed;

public class bht extends bgz
{
	protected void a(sq e) {}

	protected int a(sq e, int pass, float t)
	{
		return -1;
	}

	protected void b(sq e, int pass, float t) {}

	public void a(sq e, double x, double y, double z, float yaw, float t) {}

	protected void a(sq e, float t) {}

	protected void b(sq e, float t) {}

	public void b(sq e) {}

	protected void a(sq e, double x, double y, double z) {}

	protected void a(sq e, float a, float b, float t) {}

	protected void a(ng e, double x, double y, double z) {}

	protected void a(ng e, float a, float b, float c, float d, float f, float g) {}
}
