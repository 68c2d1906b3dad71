// Host stand-in: the game client (window, frame loop, current screen).
package unnamed;

import com.mumfrey.liteloader.core.LiteLoader;
import java.io.File;
import org.lwjgl.input.Keyboard;
import org.lwjgl.input.Mouse;
import org.lwjgl.opengl.Display;
import org.lwjgl.opengl.DisplayMode;
import org.lwjgl.opengl.GL11;

public class bao
{
	public static final File dir = new File(System.getProperty("game.dir", "."));
	private static bao I;
	public bbu l = new bbu(); /* font */
	public int d = 854, e = 480; /* display size */
	public Object f; /* the world: none here */
	public final R g = new R(); /* resource reloader */
	public bdw screen;
	public Server server; /* current server data */
	public boolean quit;
	public float musicVolume = 1F; /* music volume setting */
	private final bqf tm = new bqf();
	private final brc rp = new brc();
	private final S snd = new S();
	private long next;

	public static class S /* sound handler: plays nothing */
	{
		public float volume = 1F; /* music volume in use */
	}

	public static class Server /* server data: name and address, from the server list */
	{
		public final String name, address;

		public Server(String name, String address)
		{
			this.name = name;
			this.address = address;
		}
	}

	public static class R
	{
		public int n;

		public void a() /* reload resources: counted only */
		{
			n++;
		}
	}

	public static void main(String[] a) throws Exception
	{
		start(a).run();
	}

	public static synchronized bao start(String... mods) throws Exception
	{
		if (I != null)
			return I;
		Display.setDisplayMode(new DisplayMode(854, 480));
		Display.setTitle("Game");
		Display.create();
		I = new bao();
		GL11.glEnable(GL11.GL_TEXTURE_2D);
		GL11.glEnable(GL11.GL_BLEND);
		GL11.glBlendFunc(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA);
		LiteLoader.getInstance().load(I, mods);
		I.a(new TitleScreen());
		return I;
	}

	public void run()
	{
		while (!quit && !Display.isCloseRequested())
			runFrame();
		Display.destroy();
	}

	public void runFrame()
	{
		bca r = new bca(this, d, e);
		while (Mouse.next())
			if (screen != null)
				screen.k();
		while (Keyboard.next())
			if (screen != null && Keyboard.getEventKeyState())
				screen.a(Keyboard.getEventCharacter(), Keyboard.getEventKey());
		long now = System.nanoTime();
		if (next == 0)
			next = now;
		for (int t = 0; now >= next; next += 50000000L)
			if (t++ < 10)
			{
				if (screen != null)
					screen.e();
				LiteLoader.getInstance().tick(this, 1f, true);
			}
		float pt = 1 - (next - now) / 5e7f;
		GL11.glViewport(0, 0, d, e);
		GL11.glClear(GL11.GL_COLOR_BUFFER_BIT | GL11.GL_DEPTH_BUFFER_BIT);
		GL11.glMatrixMode(GL11.GL_PROJECTION);
		GL11.glLoadIdentity();
		GL11.glOrtho(0, r.a(), r.b(), 0, 1000, 3000);
		GL11.glMatrixMode(GL11.GL_MODELVIEW);
		GL11.glLoadIdentity();
		GL11.glTranslatef(0, 0, -2000);
		GL11.glColor4f(1, 1, 1, 1);
		if (screen != null)
			screen.a(Mouse.getX() * r.a() / d, r.b() - Mouse.getY() * r.b() / e - 1, pt);
		LiteLoader.getInstance().tick(this, pt, false);
		Display.update();
		Display.sync(60);
	}

	public static bao B() /* the running client */
	{
		return I;
	}

	public bqf P() /* texture manager */
	{
		return tm;
	}

	public brc R() /* resource pack repository */
	{
		return rp;
	}

	public S X() /* sound handler */
	{
		return snd;
	}

	public void a(bdw s) /* displayGuiScreen */
	{
		if (screen != null)
			screen.m();
		if (s == null && f == null)
			s = new TitleScreen();
		screen = s;
		bca r = new bca(this, d, e);
		if (s != null)
			s.a(this, r.a(), r.b());
	}
}
