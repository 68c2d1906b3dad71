// Host stand-in: a game packet of two ints.
package unnamed;

public class dp extends ei
{
	public int a, b;

	public dp(int a, int b)
	{
		this.a = a;
		this.b = b;
	}
}
