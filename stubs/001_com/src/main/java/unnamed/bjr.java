// Host stand-in: the game's zip texture pack.
package unnamed;

import java.io.File;
import java.io.IOException;
import java.util.zip.ZipFile;

public class bjr extends bjp
{
	private ZipFile e;

	public bjr(File file)
	{
		super(file, file.getName());
		try
		{
			e = new ZipFile(file);
		}
		catch (IOException x) {}
	}
}
