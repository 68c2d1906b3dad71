// Host stand-in: the game's translation lookup: the key=value lines of each assets/<domain>/lang/en_US.lang on the class path, else the key itself.
package unnamed;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.net.JarURLConnection;
import java.net.URL;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeSet;
import java.util.jar.JarEntry;

/**
 * Domains load in sorted order, later ones overriding duplicate keys; found values are formatted
 * with the arguments; any error ends loading early.
 */
public class brp
{
	private static final Map<String, String> t = load();

	public static String a(String k, Object... a)
	{
		String v = t.get(k);
		return v == null ? k : String.format(v, a);
	}

	private static Map<String, String> load()
	{
		Map<String, String> m = new HashMap<String, String>();
		ClassLoader l = brp.class.getClassLoader();
		try
		{
			TreeSet<String> domains = new TreeSet<String>();
			for (URL u : Collections.list(l.getResources("assets")))
				if (u.getProtocol().equals("jar"))
				{
					for (JarEntry e : Collections.list(((JarURLConnection) u.openConnection()).getJarFile().entries()))
						if (e.getName().matches("assets/[^/]+/.*"))
							domains.add(e.getName().split("/")[1]);
				}
				else
					Collections.addAll(domains, new File(u.toURI()).list());
			for (String d : domains)
				for (URL u : Collections.list(l.getResources("assets/" + d + "/lang/en_US.lang")))
					try (BufferedReader r = new BufferedReader(new InputStreamReader(u.openStream(), "UTF-8")))
					{
						for (String s; (s = r.readLine()) != null;)
						{
							String[] e = s.split("=", 2);
							if (!s.startsWith("#") && e.length == 2)
								m.put(e[0], e[1]);
						}
					}
		}
		catch (Exception x)
		{
		}
		return m;
	}
}
