// Host stand-in: the player-renderer decorator mod (keeps decorator classes ordered by priority and wraps the player renderer in them).
package com.minelittlepony.renderplayerdecorator;

import java.util.*;
import unnamed.bht;

public class LiteModRenderPlayerDecorator
{
	public static final List<Class> classes = new ArrayList<Class>();
	private static final Map<Class, Integer> priorities = new HashMap<Class, Integer>();

	public static void addClass(Class c, int priority)
	{
		classes.remove(c);
		priorities.put(c, priority);
		int i = 0;
		while (i < classes.size() && priorities.get(classes.get(i)) <= priority)
			i++;
		classes.add(i, c);
	}

	/* wraps the player renderer in each decorator class, the highest priority outermost */
	public static bht wrap(bht renderer)
	{
		for (Class c : classes)
			try
			{
				renderer = (bht) c.getConstructor(bht.class).newInstance(renderer);
			}
			catch (Exception x)
			{
				throw new RuntimeException(x);
			}
		return renderer;
	}
}
