// Host stand-in: the game's math helper.
package unnamed;

public class kx
{
	/* clamp */
	public static float a(float v, float min, float max)
	{
		return v < min ? min : v > max ? max : v;
	}
}
