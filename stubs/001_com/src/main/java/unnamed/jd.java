// Host stand-in: the game's player interaction manager.
package unnamed;

public class jd
{
	private aaj type;

	public jd(iz world) {}

	public void a(iz world) {}

	public aaj b()
	{
		return type;
	}

	public void a(aaj t)
	{
		type = t;
	}

	/* set if unset */
	public void b(aaj t)
	{
		if (type == null)
			type = t;
	}
}
