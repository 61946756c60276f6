package com.dalveren.sca.tsp.utils;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/**
 * Reflection lookups that search the class hierarchy and make the member accessible.
 */
public final class Reflection2 {

    private Reflection2() {
    }

    public static Method getMethod(Class<?> clazz, String name, Class<?>... parameterTypes)
            throws NoSuchMethodException {
        Class<?> current = clazz;
        while (current != null) {
            try {
                Method method = current.getDeclaredMethod(name, parameterTypes);
                method.setAccessible(true);
                return method;
            } catch (NoSuchMethodException ignored) {
                current = current.getSuperclass();
            }
        }
        throw new NoSuchMethodException(name);
    }

    /**
     * Field [name] declared by [clazz] or a super class.
     */
    public static Field getClassField(Class<?> clazz, String name) throws NoSuchFieldException {
        Class<?> current = clazz;
        while (current != null) {
            try {
                Field field = current.getDeclaredField(name);
                field.setAccessible(true);
                return field;
            } catch (NoSuchFieldException ignored) {
                current = current.getSuperclass();
            }
        }
        throw new NoSuchFieldException(name);
    }

    public static Field getField(Object target, String name) throws NoSuchFieldException {
        return getClassField(target.getClass(), name);
    }

    /**
     * Every field called [name] along the hierarchy of the target's class, nearest class first.
     */
    public static List<Field> getFields(Object target, String name) {
        List<Field> fields = new ArrayList<>();
        Class<?> current = target.getClass();
        while (current != null) {
            try {
                Field field = current.getDeclaredField(name);
                field.setAccessible(true);
                fields.add(field);
            } catch (NoSuchFieldException ignored) {
                // not declared at this level
            }
            current = current.getSuperclass();
        }
        return fields;
    }
}
