// Host stand-in: the game's client world.
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class bds extends aab
{
	public boolean I;
	public final List entities = new ArrayList();

	public bds(bdk handler, aai settings, int dimension, int difficulty, Object profiler, Object log) {}

	/* loaded entities */
	public List C()
	{
		return entities;
	}
}
