// Host stand-in: the game's zip-file resource pack.
package unnamed;

import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * Opens the zip on first read; close releases it.
 */
public class bqr extends bqn implements Closeable
{
	private ZipFile z;

	public bqr(File f)
	{
		super(f);
	}

	InputStream in(String n) throws IOException
	{
		if (z == null)
			z = new ZipFile(f());
		ZipEntry e = z.getEntry(n);
		return e == null ? null : z.getInputStream(e);
	}

	public void close() throws IOException
	{
		if (z != null)
			z.close();
		z = null;
	}
}
