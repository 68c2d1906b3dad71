// Host stand-in: the game's texture pack list (<game>/texturepacks: zip packs plus the default).
package unnamed;

import java.io.File;
import java.util.*;
import net.minecraft.client.Minecraft;

public class TexturePackList
{
	private final Map<File, bjp> known = new HashMap<File, bjp>();
	public final bjp def = new bjp(null, "Default");
	public bjp active = def;

	/* the available packs: the default, then each zip in the folder */
	public List<bjp> a()
	{
		List<bjp> l = new ArrayList<bjp>();
		l.add(def);
		File[] fs = new File(Minecraft.b(), "texturepacks").listFiles();
		if (fs != null)
		{
			Arrays.sort(fs);
			for (File f : fs)
				if (f.getName().endsWith(".zip"))
				{
					if (!known.containsKey(f))
						known.put(f, new bjr(f));
					l.add(known.get(f));
				}
		}
		return l;
	}
}
