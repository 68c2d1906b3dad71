// Host stand-in: the game's texture manager.
package unnamed;

import java.awt.image.BufferedImage;
import java.io.InputStream;
import java.net.URL;
import java.nio.IntBuffer;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import javax.imageio.ImageIO;
import org.lwjgl.BufferUtils;
import org.lwjgl.opengl.GL11;
import org.lwjgl.opengl.GL12;

public class bqf
{
	private final Map<String, Integer> t = new HashMap<String, Integer>();
	private final Map<String, Object> d = new ConcurrentHashMap<String, Object>(); /* downloads: url while loading, then image, then texture id */

	public void a(bqx r) /* bindTexture: assets/<domain>/<path> from the classpath, else white */
	{
		Integer id = t.get(r.toString());
		if (id == null)
		{
			BufferedImage i = null;
			try (InputStream s = bqf.class.getResourceAsStream("/assets/" + r.a + "/" + r.b))
			{
				i = s == null ? null : ImageIO.read(s);
			}
			catch (Exception x)
			{
			}
			t.put(r.toString(), id = up(i != null ? i : w(1)));
		}
		GL11.glBindTexture(GL11.GL_TEXTURE_2D, id);
	}

	public bqx a(String n, bpq p) /* register a dynamic texture */
	{
		bqx r = new bqx("dynamic", n);
		t.put(r.toString(), up(p.i));
		return r;
	}

	public void download(final String url, final blx buffer) /* an image from url, on a thread, passed through buffer */
	{
		if (d.putIfAbsent(url, url) == null)
			new Thread()
			{
				public void run()
				{
					try
					{
						d.put(url, buffer.a(ImageIO.read(new URL(url))));
					}
					catch (Exception x)
					{
					}
				}
			}.start();
	}

	public boolean bindDownload(String url) /* binds the downloaded image, uploaded when ready; false until then */
	{
		Object o = d.get(url);
		if (o instanceof BufferedImage)
			d.put(url, o = up((BufferedImage) o));
		if (o instanceof Integer)
			GL11.glBindTexture(GL11.GL_TEXTURE_2D, (Integer) o);
		return o instanceof Integer;
	}

	static BufferedImage w(int s) /* a white square */
	{
		BufferedImage i = new BufferedImage(s, s, 2);
		int[] a = new int[s * s];
		Arrays.fill(a, -1);
		i.setRGB(0, 0, s, s, a, 0, s);
		return i;
	}

	static int up(BufferedImage i)
	{
		int w = i.getWidth(), h = i.getHeight(), id = GL11.glGenTextures();
		IntBuffer b = BufferUtils.createIntBuffer(w * h);
		b.put(i.getRGB(0, 0, w, h, null, 0, w)).flip();
		GL11.glBindTexture(GL11.GL_TEXTURE_2D, id);
		GL11.glTexParameteri(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_MIN_FILTER, GL11.GL_NEAREST);
		GL11.glTexParameteri(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_MAG_FILTER, GL11.GL_NEAREST);
		GL11.glTexImage2D(GL11.GL_TEXTURE_2D, 0, GL11.GL_RGBA, w, h, 0, GL12.GL_BGRA, GL12.GL_UNSIGNED_INT_8_8_8_8_REV, b);
		return id;
	}
}
