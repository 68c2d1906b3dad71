// Host stand-in: the mod loader's init-complete listener.
package com.mumfrey.liteloader;

import com.mumfrey.liteloader.core.LiteLoader;
import net.minecraft.client.Minecraft;

public interface InitCompleteListener extends Tickable
{
	void onInitCompleted(Minecraft minecraft, LiteLoader loader);
}
