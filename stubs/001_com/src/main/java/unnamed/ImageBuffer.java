// Host stand-in: the game's image-buffer hook for downloaded images.
package unnamed;

import java.awt.image.BufferedImage;

public interface ImageBuffer
{
	BufferedImage a(BufferedImage image);

	void a();
}
