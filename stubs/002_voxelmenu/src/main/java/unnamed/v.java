// Host stand-in: the game's OS type.
package unnamed;

public enum v
{
	a /* other */, c /* windows */, d /* mac */
}
