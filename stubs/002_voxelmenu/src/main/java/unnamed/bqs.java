// Host stand-in: the game's folder resource pack.
package unnamed;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

public class bqs extends bqn
{
	public bqs(File f)
	{
		super(f);
	}

	InputStream in(String n) throws IOException
	{
		File x = new File(f(), n);
		return x.isFile() ? new FileInputStream(x) : null;
	}
}
