// Host stand-in: the game's default (internal) resource pack.
package unnamed;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.InputStream;
import javax.imageio.ImageIO;

public class bqp implements bra
{
	public BufferedImage a() throws IOException /* pack icon: /pack.png, else blank */
	{
		InputStream s = bqp.class.getResourceAsStream("/pack.png");
		return s == null ? bqf.w(64) : ImageIO.read(s);
	}

	public bsg a(Object c, String s)
	{
		return null;
	}

	public String b()
	{
		return "Default";
	}
}
