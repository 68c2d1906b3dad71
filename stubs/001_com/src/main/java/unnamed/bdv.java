// Host stand-in: the game's local client player.
package unnamed;

import net.minecraft.client.Minecraft;

public class bdv extends ng
{
	public bdv(Minecraft mc, aab world, awf session, bdk handler)
	{
		super(world, "Player");
	}
}
