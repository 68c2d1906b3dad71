// Host stand-in: the game's multiplayer server list screen (servers from <game>/servers.txt, name=address; a click connects).
package unnamed;

import java.io.*;
import java.util.*;
import net.minecraft.client.Minecraft;

public class axa extends TitleScreen.Plain
{
	private List e = new ArrayList();
	private int o = -1;
	private Object d;

	public axa(axr parent)
	{
		super(parent, "Play Multiplayer");
		Properties p = new Properties();
		try (Reader r = new FileReader(new File(Minecraft.b(), "servers.txt")))
		{
			p.load(r);
		}
		catch (IOException x) {}
		for (String n : new TreeSet<String>(p.stringPropertyNames()))
		{
			bdz s = new bdz();
			s.a = n;
			s.b = p.getProperty(n);
			e.add(s);
		}
	}

	public void A_()
	{
		super.A_();
		for (int n = 0; n < e.size(); n++)
			k.add(new awg(100 + n, h / 2 - 100, 40 + n * 24, 200, 20, ((bdz) e.get(n)).a));
	}

	/* a server's button connects: the server data is set and the connecting screen shown */
	protected void a(awg b)
	{
		if (b.f < 100)
			super.a(b);
		else
		{
			g.serverData = (bdz) e.get(o = b.f - 100);
			g.a(new bdn(this));
		}
	}
}
