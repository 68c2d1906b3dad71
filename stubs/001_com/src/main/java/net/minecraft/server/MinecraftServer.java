// Host stand-in: the game server base.
package net.minecraft.server;

import unnamed.iz;
import unnamed.jc;
import unnamed.jh;

public abstract class MinecraftServer
{
	private final iz world = new iz();
	private final Hub hub = new Hub();

	public iz a(int dimension)
	{
		return world;
	}

	public Log al()
	{
		return new Log();
	}

	public Hub ae()
	{
		return hub;
	}

	public Hub ad()
	{
		return hub;
	}

	public String Q()
	{
		return "";
	}

	public int S()
	{
		return 0;
	}

	public boolean M()
	{
		return false;
	}

	public static class Log
	{
		public void a(String s)
		{
			System.out.println(s);
		}

		public void b(String s)
		{
			System.err.println(s);
		}
	}

	/* type of ae() (takes net handlers) and ad() (player updates) */
	public static class Hub
	{
		public void a(jh handler) {}

		public void d(jc player) {}
	}
}
