// Host stand-in: the game's disconnected screen.
package unnamed;

public class bdp extends axr
{
}
