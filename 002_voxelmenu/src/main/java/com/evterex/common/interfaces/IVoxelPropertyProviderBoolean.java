/*
 * Reads and changes named settings as strings and booleans, with defaults and display text.
 */
package com.evterex.common.interfaces;

public interface IVoxelPropertyProviderBoolean {
	public String getStringProperty(String property);

	public boolean getBoolProperty(String property);

	public String getDefaultPropertyValue(String property);

	public String getOptionDisplayString(String property);

	public void toggleOption(String property);

	public void setProperty(String property, boolean value);
}
