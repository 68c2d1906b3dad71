// Host stand-in: the game's GUI screen.
package unnamed;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.client.Minecraft;

public class axr extends Gui
{
	public Minecraft g;
	public int h, i;
	public List k = new ArrayList();
	public awv m;

	/* a(Minecraft,int,int) -> setWorldAndResolution */
	public void a(Minecraft mc, int width, int height)
	{
		g = mc;
		m = mc.q;
		h = width;
		i = height;
		k.clear();
		A_();
	}

	/* initGui */
	public void A_() {}

	/* onGuiClosed */
	public void b() {}

	/* updateScreen */
	public void c() {}

	/* drawScreen */
	public void a(int mouseX, int mouseY, float partialTicks)
	{
		for (Object b : k)
			((awg) b).a(g, mouseX, mouseY);
	}

	/* actionPerformed */
	protected void a(awg button) {}

	/* mouseClicked */
	protected void a(int x, int y, int button)
	{
		if (button == 0)
			for (Object o : new ArrayList(k))
				if (((awg) o).c(g, x, y))
					a((awg) o);
	}

	/* keyTyped; 1 = escape */
	protected void a(char c, int key)
	{
		if (key == 1)
			g.a((axr) null);
	}

	/* host input entry points */
	public void click(int x, int y, int button)
	{
		a(x, y, button);
	}

	public void type(char c, int key)
	{
		a(c, key);
	}
}
