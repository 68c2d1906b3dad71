// Host stand-in: the game's server data (name and address).
package unnamed;

public class bdz
{
	public String a, b;
}
