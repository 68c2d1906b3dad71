// Host stand-in: the mod loader's start-complete listener.
package com.mumfrey.liteloader;

import com.mumfrey.liteloader.core.LiteLoader;
import unnamed.bao;

public interface InitCompleteListener extends Tickable
{
	void onInitCompleted(bao mc, LiteLoader loader);
}
