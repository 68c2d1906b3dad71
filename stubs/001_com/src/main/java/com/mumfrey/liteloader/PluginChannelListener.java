// Host stand-in: the mod loader's plugin-channel listener.
package com.mumfrey.liteloader;

import java.util.List;

public interface PluginChannelListener extends LoginListener
{
	List getChannels();

	void onCustomPayload(String channel, int length, byte[] data);
}
