// Host stand-in: the game's texture manager (binds classpath images by path; a missing one is white).
package unnamed;

import java.awt.image.BufferedImage;
import java.net.URL;
import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import javax.imageio.ImageIO;
import org.lwjgl.BufferUtils;
import org.lwjgl.opengl.GL11;

public class Textures
{
	private final Map<String, Integer> ids = new HashMap<String, Integer>();
	private final Map<String, BufferedImage> got = new ConcurrentHashMap<String, BufferedImage>();

	public int id(String path)
	{
		path = path.replaceAll("%\\w+%", "");
		Integer id = ids.get(path);
		if (id == null)
		{
			BufferedImage im = null;
			try
			{
				im = ImageIO.read(Textures.class.getResource(path));
			}
			catch (Exception x) {}
			if (im == null)
			{
				im = new BufferedImage(1, 1, BufferedImage.TYPE_INT_ARGB);
				im.setRGB(0, 0, -1);
			}
			ids.put(path, id = upload(im));
		}
		return id;
	}

	/* bind by path */
	public void b(String path)
	{
		GL11.glBindTexture(GL11.GL_TEXTURE_2D, id(path));
	}

	/* pre-load a downloaded image: fetched on a thread and passed through the buffer, uploaded when asked for */
	public void a(final String url, final ImageBuffer buffer)
	{
		new Thread()
		{
			public void run()
			{
				try
				{
					got.put(url, buffer.a(ImageIO.read(new URL(url))));
				}
				catch (Exception x) {}
			}
		}.start();
	}

	/* texture id for a downloaded image, else the fallback path */
	public int a(String url, String fallback)
	{
		BufferedImage im = got.remove(url);
		if (im != null)
			ids.put(url, upload(im));
		return ids.containsKey(url) ? ids.get(url) : id(fallback);
	}

	public void a() {}

	public static int upload(BufferedImage im)
	{
		int w = im.getWidth(), h = im.getHeight();
		ByteBuffer b = BufferUtils.createByteBuffer(w * h * 4);
		for (int c : im.getRGB(0, 0, w, h, null, 0, w))
			b.put((byte) (c >> 16)).put((byte) (c >> 8)).put((byte) c).put((byte) (c >> 24));
		b.flip();
		int id = GL11.glGenTextures();
		GL11.glBindTexture(GL11.GL_TEXTURE_2D, id);
		GL11.glTexParameteri(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_MIN_FILTER, GL11.GL_LINEAR);
		GL11.glTexParameteri(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_MAG_FILTER, GL11.GL_LINEAR);
		GL11.glTexImage2D(GL11.GL_TEXTURE_2D, 0, GL11.GL_RGBA, w, h, 0, GL11.GL_RGBA, GL11.GL_UNSIGNED_BYTE, b);
		return id;
	}
}
