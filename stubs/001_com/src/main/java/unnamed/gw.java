// Host stand-in: the game's world server part.
package unnamed;

public class gw
{
}
