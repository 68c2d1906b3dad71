// Host stand-in: the game's resource pack repository entry.
package unnamed;

public class brf
{
	private static final bqx I = new bqx("blank");
	private final bra p;
	private String s = "";

	brf(bra p)
	{
		this.p = p;
		try
		{
			s = p.a(null, "pack").a().d();
		}
		catch (Exception x)
		{
		}
	}

	public bra c() /* pack */
	{
		return p;
	}

	public String d() /* name */
	{
		return p.b();
	}

	public String e() /* description */
	{
		return s;
	}

	public void a(bqf t) /* binds the pack icon: a blank placeholder */
	{
		t.a(I);
	}
}
