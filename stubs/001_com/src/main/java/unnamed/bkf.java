// Host stand-in: a game screen with a static button.
package unnamed;

public class bkf
{
	private static awg s;
}
