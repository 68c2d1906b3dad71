// Host stand-in: the game's entity renderer base.
package unnamed;

public class bgz
{
}
