// Host stand-in: the mod loader's base mod interface.
package com.mumfrey.liteloader;

public interface LiteMod
{
	void init();

	String getName();

	String getVersion();
}
