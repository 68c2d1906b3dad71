// Host stand-in: the player-renderer decorator mod (keeps decorator classes ordered by priority).
package com.minelittlepony.renderplayerdecorator;

import java.util.*;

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
}
