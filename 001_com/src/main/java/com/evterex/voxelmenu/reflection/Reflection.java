package com.evterex.voxelmenu.reflection;

import java.lang.reflect.Field;

/**
 * Reads and writes a field declared by a class, whatever its access.
 */
public class Reflection {

    public static Object getPrivateValue(Class parentClass, Object parentObject, String fieldName) throws Exception {
        Field field = parentClass.getDeclaredField(fieldName);
        field.setAccessible(true);
        return field.get(parentObject);
    }

    public static void setPrivateValue(Class parentClass, Object parentObject, String fieldName, Object value) throws Exception {
        Field field = parentClass.getDeclaredField(fieldName);
        field.setAccessible(true);
        field.set(parentObject, value);
    }
}
