// Host stand-in: the mod loader's per-tick/per-frame listener.
package com.mumfrey.liteloader;

import unnamed.bao;

public interface Tickable extends LiteMod
{
	void onTick(bao mc, float partialTicks, boolean inGame, boolean clock);
}
