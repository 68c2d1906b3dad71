// Host stand-in: the game's font renderer (6 px a char; text drawn with java.awt into cached textures).
package unnamed;

import java.awt.*;
import java.awt.image.BufferedImage;
import java.util.HashMap;
import java.util.Map;
import org.lwjgl.opengl.GL11;

public class awv
{
	private final Map<String, Integer> ids = new HashMap<String, Integer>();

	/* width */
	public int a(String s)
	{
		return s.replaceAll("\u00a7.", "").length() * 6;
	}

	/* trim to width */
	public String a(String s, int width)
	{
		while (a(s) > width)
			s = s.substring(0, s.length() - 1);
		return s;
	}

	public int b(String s, int x, int y, int colour)
	{
		return a(s, x, y, colour);
	}

	/* draw; returns the end x */
	public int a(String s, int x, int y, int colour)
	{
		s = s.replaceAll("\u00a7.", "");
		int w = a(s);
		if (w == 0)
			return x;
		String key = (colour & 0xFFFFFF) + ":" + s;
		Integer id = ids.get(key);
		if (id == null)
		{
			BufferedImage im = new BufferedImage(w * 2, 20, BufferedImage.TYPE_INT_ARGB);
			Graphics2D gr = im.createGraphics();
			gr.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
			gr.setFont(new Font("SansSerif", Font.PLAIN, 16));
			gr.setColor(new Color(colour & 0xFFFFFF));
			gr.scale(w * 2.0 / Math.max(1, gr.getFontMetrics().stringWidth(s)), 1);
			gr.drawString(s, 0, 15);
			ids.put(key, id = Textures.upload(im));
		}
		GL11.glBindTexture(GL11.GL_TEXTURE_2D, id);
		GL11.glColor4f(1, 1, 1, 1);
		GL11.glBegin(GL11.GL_QUADS);
		GL11.glTexCoord2f(0, 0);
		GL11.glVertex2f(x, y);
		GL11.glTexCoord2f(0, 1);
		GL11.glVertex2f(x, y + 10);
		GL11.glTexCoord2f(1, 1);
		GL11.glVertex2f(x + w, y + 10);
		GL11.glTexCoord2f(1, 0);
		GL11.glVertex2f(x + w, y);
		GL11.glEnd();
		return x + w;
	}

	/* draw wrapped to a width */
	public void a(String s, int x, int y, int width, int colour)
	{
		String line = "";
		for (String word : s.split(" "))
		{
			if (!line.isEmpty() && a(line + " " + word) > width)
			{
				a(line, x, y, colour);
				y += 9;
				line = word;
			}
			else
				line = line.isEmpty() ? word : line + " " + word;
		}
		a(line, x, y, colour);
	}
}
