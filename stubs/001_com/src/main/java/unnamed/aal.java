// Host stand-in: the game's world type.
package unnamed;

public class aal
{
}
