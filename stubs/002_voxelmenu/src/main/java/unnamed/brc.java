// Host stand-in: the game's resource pack repository.
package unnamed;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Rescan lists the zips and folders sorted, reusing cached entries and dropping active ones that
 * vanished.
 */
public class brc
{
	public final bqp b = new bqp(); /* default pack */
	public final Object c = new Object(); /* metadata serializer */
	private final Map<File, brf> all = new HashMap<File, brf>();
	private List<brf> av = new ArrayList<brf>();
	private final List<brf> ac = new ArrayList<brf>();

	public void a() /* rescan <game>/resourcepacks: zip files and folders */
	{
		File d = new File(bao.dir, "resourcepacks");
		d.mkdirs();
		File[] fs = d.listFiles();
		List<brf> r = new ArrayList<brf>();
		Arrays.sort(fs);
		for (File f : fs)
		{
			brf e = all.get(f);
			if (e == null && (f.isDirectory() || f.getName().endsWith(".zip")))
				all.put(f, e = new brf(f.isDirectory() ? new bqs(f) : new bqr(f)));
			if (e != null)
				r.add(e);
		}
		av = r;
		ac.retainAll(r);
	}

	public List<brf> b() /* available */
	{
		return av;
	}

	public List<brf> c() /* active */
	{
		return ac;
	}
}
