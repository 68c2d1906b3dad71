// Host stand-in: the game's connecting screen.
package unnamed;

public class bdn extends axr
{
}
