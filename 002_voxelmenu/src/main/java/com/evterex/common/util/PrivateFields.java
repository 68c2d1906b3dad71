/*
 * Reads a non-public field of a game class by reflection, using the field name given when the
 * handle was made. Each handle is a constant for one class and field.
 */
package com.evterex.common.util;

import java.lang.reflect.Field;

import unnamed.bgf;
import unnamed.bqn;

/**
 * Handle to a non-public field of a game class, known by its obfuscated name.
 */
public class PrivateFields {
	/** bgf.a: the screen the game's resource pack screen returns to. */
	public static final PrivateFields guiResourcePacksParentScreen = new PrivateFields(bgf.class, "a");
	/** bqn.a: the pack's zip file or folder. */
	public static final PrivateFields abstractResourcePackFile = new PrivateFields(bqn.class, "a");
	public final Class<?> parentClass;
	private final String fieldName;

	PrivateFields(Class<?> parentClass, String fieldName) {
		this.parentClass = parentClass;
		this.fieldName = fieldName;
	}

	public Object get(Object parentObject) {
		try {
			// The field is looked up and made accessible again on every call.
			Field field = this.parentClass.getDeclaredField(this.fieldName);
			field.setAccessible(true);
			return field.get(parentObject);
		} catch (Exception ex) {
			// Any failure returns null, so null can mean either that the lookup failed or that the
			// field holds null.
			return null;
		}
	}
}
