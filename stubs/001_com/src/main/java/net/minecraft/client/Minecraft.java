// Host stand-in: the game client (window, frame loop, current screen, world and player).
package net.minecraft.client;

import com.mumfrey.liteloader.core.LiteLoader;
import java.io.File;
import org.lwjgl.input.Keyboard;
import org.lwjgl.input.Mouse;
import org.lwjgl.opengl.Display;
import org.lwjgl.opengl.DisplayMode;
import org.lwjgl.opengl.GL11;
import org.lwjgl.util.glu.GLU;
import com.minelittlepony.renderplayerdecorator.LiteModRenderPlayerDecorator;
import unnamed.*;

public class Minecraft
{
	private static Minecraft instance;
	public bdr b_2;
	public Stats F = new Stats();
	public Object J;
	public bdv g;
	public Opts z = new Opts();
	public awf k = new awf();
	public awv q = new awv();
	public Textures p = new Textures();
	public int c = 854, d = 480;
	public axr s;
	public U u = new U();
	public bds e;
	public bdz serverData;
	public TexturePackList packs = new TexturePackList();
	public boolean quit;
	public bjg server;
	private long nextTick;
	private bht players;

	public static void main(String[] args)
	{
		start(args).run();
	}

	/* creates the window, the client and the mods, then shows the title screen; a second call returns the running client */
	public static synchronized Minecraft start(String... mods)
	{
		if (instance != null)
			return instance;
		System.setProperty("java.awt.headless", "true");
		try
		{
			Display.setDisplayMode(new DisplayMode(854, 480));
			Display.setTitle("001_com");
			Display.create();
			instance = new Minecraft();
			GL11.glEnable(GL11.GL_TEXTURE_2D);
			GL11.glEnable(GL11.GL_BLEND);
			GL11.glBlendFunc(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA);
			GL11.glClearColor(0.12F, 0.12F, 0.18F, 1);
			instance.view();
			LiteLoader.getInstance().load(instance, mods);
		}
		catch (Exception x)
		{
			throw new RuntimeException(x);
		}
		instance.a((axr) null);
		return instance;
	}

	public void run()
	{
		while (!quit && !Display.isCloseRequested())
			runFrame();
		Display.destroy();
	}

	/* one frame: input, due ticks (20/s, at most 10 a frame), draw, then the mods' tick (clock when a game tick ran) */
	public void runFrame()
	{
		axs r = new axs(z, c, d);
		int f = r.c(), h = r.b();
		while (Mouse.next())
			if (s != null && Mouse.getEventButtonState())
				s.click(Mouse.getEventX() / f, h - Mouse.getEventY() / f - 1, Mouse.getEventButton());
		while (Keyboard.next())
		{
			int key = Keyboard.getEventKey();
			for (ava b : ava.all)
				if (b.d == key)
					b.e = Keyboard.getEventKeyState();
			if (s != null && Keyboard.getEventKeyState())
				s.type(Keyboard.getEventCharacter(), key);
		}
		long now = System.nanoTime();
		if (nextTick == 0)
			nextTick = now;
		int ticks = 0;
		for (; now >= nextTick; nextTick += 50000000L)
			if (ticks++ < 10)
			{
				if (s != null)
					s.c();
				if (server != null)
					server.t();
				if (g != null)
					g.c();
			}
		float t = 1 - (nextTick - now) / 5E7F;
		GL11.glClear(GL11.GL_COLOR_BUFFER_BIT | GL11.GL_DEPTH_BUFFER_BIT);
		view();
		if (e != null && g != null)
			drawWorld(t);
		if (s != null)
			s.a(Mouse.getX() / f, h - Mouse.getY() / f - 1, t);
		LiteLoader.getInstance().onTick(this, t, e != null, ticks > 0);
		Display.update();
		Display.sync(60);
	}

	private void view()
	{
		axs r = new axs(z, c, d);
		GL11.glMatrixMode(GL11.GL_PROJECTION);
		GL11.glLoadIdentity();
		GL11.glOrtho(0, r.a(), r.b(), 0, 1000, 3000);
		GL11.glMatrixMode(GL11.GL_MODELVIEW);
		GL11.glLoadIdentity();
		GL11.glTranslatef(0, 0, -2000);
		GL11.glColor4f(1, 1, 1, 1);
	}

	/* the other players seen from the local one, through the decorated player renderer */
	private void drawWorld(float t)
	{
		if (players == null)
			players = LiteModRenderPlayerDecorator.wrap(new bht());
		GL11.glMatrixMode(GL11.GL_PROJECTION);
		GL11.glLoadIdentity();
		GLU.gluPerspective(70, c / (float) d, 0.05F, 512);
		GL11.glMatrixMode(GL11.GL_MODELVIEW);
		GL11.glLoadIdentity();
		GL11.glRotatef(g.B, 1, 0, 0);
		GL11.glRotatef(g.A + 180, 0, 1, 0);
		GL11.glEnable(GL11.GL_DEPTH_TEST);
		for (Object o : e.C())
			if (o instanceof ng && o != g)
			{
				ng p = (ng) o;
				players.a(p, p.u - g.u, p.v - g.v - 1.62, p.w - g.w, p.A, t);
			}
		GL11.glDisable(GL11.GL_DEPTH_TEST);
		view();
	}

	public static Minecraft x()
	{
		return instance;
	}

	/* game folder */
	public static File b()
	{
		return new File(System.getProperty("game.dir", "."));
	}

	public Object al()
	{
		return null;
	}

	/* a(bds) -> set the client world; the player comes from the controller */
	public void a(bds world)
	{
		e = world;
		g = world != null && b_2 != null ? b_2.a(world) : null;
	}

	/* a(axr) -> displayGuiScreen */
	public void a(axr screen)
	{
		if (s != null)
			s.b();
		if (screen == null && e == null)
			screen = new TitleScreen();
		s = screen;
		if (screen != null)
		{
			axs r = new axs(z, c, d);
			screen.a(this, r.a(), r.b());
		}
	}

	public void h() {}

	/* current server data */
	public bdz A()
	{
		return serverData;
	}

	/* game settings */
	public static class Opts
	{
		public String an = "en_US";
		public int e, n, Y = 2;
		public boolean o = true, z = true;
		public ava M = new ava("key.jump", Keyboard.KEY_SPACE), Q = new ava("key.sneak", Keyboard.KEY_LSHIFT);
		/* forward, back, left, right, sprint */
		public ava fw = new ava("key.forward", Keyboard.KEY_W), bk = new ava("key.back", Keyboard.KEY_S), lf = new ava("key.left", Keyboard.KEY_A), rt = new ava("key.right", Keyboard.KEY_D), sp = new ava("key.sprint", Keyboard.KEY_LMENU);
		/* smooth camera */
		public boolean sc;

		public Opts()
		{
			ava.all.add(M);
			ava.all.add(Q);
			ava.all.addAll(java.util.Arrays.asList(fw, bk, lf, rt, sp));
		}
	}

	/* type of F (statistics) */
	public static class Stats
	{
		public void a(kf stat, int n) {}
	}

	/* type of u */
	public static class U
	{
		public void c() {}
	}
}
