// Host stand-in: the game's potion-effect packet.
package unnamed;

public class fq extends ei
{
	public int a;
	public ml b;

	public fq(int entityId, ml effect)
	{
		a = entityId;
		b = effect;
	}
}
