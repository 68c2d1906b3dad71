// Host stand-in: the game's font renderer (text drawn through java.awt into cached GL textures).
package unnamed;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.lwjgl.opengl.GL11;

public class bbu
{
	private final Map<String, int[]> T = new HashMap<String, int[]>();

	public int w(String s) /* width: 6 per char */
	{
		return s.replaceAll("\u00a7.", "").length() * 6;
	}

	public int a(String s, int x, int y, int c) /* drawString, returns the end x */
	{
		String t = s == null ? "" : s.replaceAll("\u00a7.", "");
		if (t.isEmpty())
			return x;
		int[] d = T.get(c + t);
		if (d == null)
		{
			Font f = new Font("SansSerif", Font.PLAIN, 20);
			BufferedImage i = new BufferedImage(1, 1, 2);
			int w = i.createGraphics().getFontMetrics(f).stringWidth(t) + 2;
			i = new BufferedImage(w, 24, 2);
			Graphics2D g = i.createGraphics();
			g.setFont(f);
			g.setColor(new Color(c & 0xFFFFFF));
			g.drawString(t, 0, 18);
			T.put(c + t, d = new int[] { bqf.up(i), w / 2 });
		}
		GL11.glEnable(GL11.GL_TEXTURE_2D);
		GL11.glBindTexture(GL11.GL_TEXTURE_2D, d[0]);
		GL11.glBegin(GL11.GL_QUADS);
		GL11.glTexCoord2f(0, 1);
		GL11.glVertex2i(x, y + 11);
		GL11.glTexCoord2f(1, 1);
		GL11.glVertex2i(x + d[1], y + 11);
		GL11.glTexCoord2f(1, 0);
		GL11.glVertex2i(x + d[1], y - 1);
		GL11.glTexCoord2f(0, 0);
		GL11.glVertex2i(x, y - 1);
		GL11.glEnd();
		return x + w(t);
	}

	public void b(String s, int x, int y, int c) /* drawString */
	{
		a(s, x, y, c);
	}

	public List<String> c(String s, int w) /* wrap to width */
	{
		List<String> r = new ArrayList<String>();
		String l = "";
		for (String o : s.split(" "))
		{
			String t = l.isEmpty() ? o : l + " " + o;
			if (w(t) > w && !l.isEmpty())
			{
				r.add(l);
				t = o;
			}
			l = t;
		}
		r.add(l);
		return r;
	}
}
