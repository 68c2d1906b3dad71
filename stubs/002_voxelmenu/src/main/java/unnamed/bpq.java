// Host stand-in: the game's dynamic texture (an image, uploaded when registered).
package unnamed;

import java.awt.image.BufferedImage;

public class bpq
{
	final BufferedImage i;

	public bpq(BufferedImage i)
	{
		this.i = i;
	}
}
