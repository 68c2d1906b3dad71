// Host stand-in: the game's potion effect.
package unnamed;

public class ml
{
}
