/*
 * Read-only view of one mod's name, author, version and description.
 */
package com.evterex.voxelmenu.modinfo;

public interface ModInterface {
	
	public String getModName();

	public String getAuthor();

	public String getVersion();

	public String getDescription();

}
