// Host stand-in: the mod loader's chat filter.
package com.mumfrey.liteloader;

import unnamed.cw;

public interface ChatFilter extends LiteMod
{
	boolean onChat(cw chatPacket, String message);
}
