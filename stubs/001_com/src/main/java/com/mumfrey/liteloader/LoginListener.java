// Host stand-in: the mod loader's login listener.
package com.mumfrey.liteloader;

import unnamed.dz;
import unnamed.ej;

public interface LoginListener extends LiteMod
{
	void onLogin(ej netHandler, dz loginPacket);
}
