// Host stand-in: the game's GL buffer allocation helper.
package unnamed;

import java.nio.FloatBuffer;
import java.nio.IntBuffer;
import org.lwjgl.BufferUtils;

public class ban
{
	public static IntBuffer f(int n)
	{
		return BufferUtils.createIntBuffer(n);
	}

	public static FloatBuffer h(int n)
	{
		return BufferUtils.createFloatBuffer(n);
	}
}
