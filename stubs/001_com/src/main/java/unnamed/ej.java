// Host stand-in: the game's network handler base.
package unnamed;

public class ej
{
}
