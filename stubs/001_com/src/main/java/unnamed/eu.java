// Host stand-in: a game packet of one int.
package unnamed;

public class eu extends ei
{
	public int a;

	public eu(int a)
	{
		this.a = a;
	}
}
