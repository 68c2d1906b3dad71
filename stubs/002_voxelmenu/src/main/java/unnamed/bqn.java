// Host stand-in: the game's file-backed resource pack base.
package unnamed;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.Scanner;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public abstract class bqn implements bra
{
	private final File a; /* the pack's zip file or folder */

	bqn(File f)
	{
		a = f;
	}

	File f()
	{
		return a;
	}

	abstract InputStream in(String n) throws IOException; /* a file in the pack, or null */

	public String b()
	{
		return a.getName();
	}

	public bsg a(Object c, String s) throws IOException /* reads the description from pack.mcmeta */
	{
		try (InputStream i = in("pack.mcmeta"))
		{
			if (i == null)
				return null;
			Scanner t = new Scanner(i, "UTF-8").useDelimiter("\\A");
			Matcher m = Pattern.compile("\"description\"\\s*:\\s*\"([^\"]*)\"").matcher(t.hasNext() ? t.next() : "");
			return new bsg(m.find() ? m.group(1) : "");
		}
	}
}
