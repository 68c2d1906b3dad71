// Host stand-in: the game's integrated server.
package unnamed;

import net.minecraft.server.MinecraftServer;

public class bjg extends MinecraftServer
{
}
