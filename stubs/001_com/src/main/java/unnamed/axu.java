// Host stand-in: the game's world selection screen (a button per world folder in <game>/saves).
package unnamed;

import java.io.File;
import java.util.Arrays;
import net.minecraft.client.Minecraft;

public class axu extends TitleScreen.Plain
{
	private axr a;
	private boolean b;
	private final String[] worlds;

	public axu(axr parent)
	{
		super(parent, "Select World");
		a = parent;
		String[] n = new File(Minecraft.b(), "saves").list((d, name) -> new File(d, name).isDirectory());
		worlds = n == null ? new String[0] : n;
		Arrays.sort(worlds);
	}

	public void A_()
	{
		super.A_();
		for (int n = 0; n < worlds.length; n++)
			k.add(new awg(10 + n, h / 2 - 100, 40 + n * 24, 200, 20, worlds[n]));
	}

	protected void a(awg button)
	{
		if (button.f >= 10)
			e(button.f - 10);
		else
			super.a(button);
	}

	/* selectWorld */
	public void e(int index)
	{
		b = true;
	}

	/* world display name */
	public String a(int index)
	{
		return index < worlds.length ? worlds[index] : null;
	}

	/* world folder name */
	public String d(int index)
	{
		return a(index);
	}
}
