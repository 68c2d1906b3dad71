// Host stand-in: the game's custom payload packet (a message on a plugin channel).
package unnamed;

import com.mumfrey.liteloader.core.LiteLoader;
import java.util.ArrayList;
import java.util.List;

public class CustomPayload extends ei
{
	/* payloads the server got (its plugins read them here) */
	public static final List<CustomPayload> toServer = new ArrayList<CustomPayload>();
	public String a;
	public byte[] c;

	public CustomPayload(String channel, byte[] data)
	{
		a = channel;
		c = data;
	}

	public void a(ej handler)
	{
		if (handler instanceof bdk)
			LiteLoader.getInstance().onCustomPayload(a, c.length, c);
		else
			toServer.add(this);
	}
}
