// Host stand-in: the game's network manager (one end of an in-memory connection).
package unnamed;

import com.mumfrey.liteloader.util.ModUtilities;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

public class cg
{
	public cg o;
	public ej h;
	public boolean closed;

	/* a connected pair */
	public static cg[] a()
	{
		cg a = new cg(), b = new cg();
		a.o = b;
		b.o = a;
		return new cg[] { a, b };
	}

	/* network address */
	public Object c()
	{
		return null;
	}

	/* send: the other end processes the packet at once, as the override class registered for its id if there is one */
	public void a(ei p)
	{
		if (closed || o.closed)
			return;
		Class c = ModUtilities.packetOverrides.get(p.id());
		if (c != null && !c.isInstance(p))
			try
			{
				ei q = (ei) c.newInstance();
				for (Class k = p.getClass(); k != Object.class; k = k.getSuperclass())
					for (Field f : k.getDeclaredFields())
						if (!Modifier.isStatic(f.getModifiers()))
						{
							f.setAccessible(true);
							f.set(q, f.get(p));
						}
				p = q;
			}
			catch (Exception x)
			{
				throw new RuntimeException(x);
			}
		p.a(o.h);
	}
}
