// Host stand-in: the mod loader's mod interface.
package com.mumfrey.liteloader;

public interface LiteMod
{
	void init();

	String getName();

	String getVersion();
}
