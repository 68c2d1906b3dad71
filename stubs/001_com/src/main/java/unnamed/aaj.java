// Host stand-in: the game's game type.
package unnamed;

public class aaj
{
}
