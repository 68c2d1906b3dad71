// Host stand-in: the game's player spawn packet (20): another player comes into view.
package unnamed;

import net.minecraft.client.Minecraft;

public class SpawnPlayer extends ei
{
	/* entity id, name, position in 32nds of a block */
	public int a, c, d, e;
	public String b;

	public SpawnPlayer() {}

	public SpawnPlayer(int id, String name, int x, int y, int z)
	{
		a = id;
		b = name;
		c = x;
		d = y;
		e = z;
	}

	public int id()
	{
		return 20;
	}

	public void a(ej handler)
	{
		spawn(new bfk(Minecraft.x().e, b));
	}

	/* places the player and adds it to the client world */
	protected void spawn(bfk p)
	{
		p.k = a;
		p.u = c / 32D;
		p.v = d / 32D;
		p.w = e / 32D;
		Minecraft.x().e.C().add(p);
	}
}
