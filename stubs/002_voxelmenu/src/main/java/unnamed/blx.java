// Host stand-in: the game's image-buffer post-processor.
package unnamed;

import java.awt.image.BufferedImage;

public interface blx
{
	BufferedImage a(BufferedImage i);

	void a();
}
