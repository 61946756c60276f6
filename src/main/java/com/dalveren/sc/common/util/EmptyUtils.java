package com.dalveren.sc.common.util;

import java.util.Collection;
import java.util.Map;

/**
 * Null-or-empty checks for strings, collections and maps, written from its callers.
 */
public final class EmptyUtils {

    private EmptyUtils() {
    }

    public static boolean isEmptyString(CharSequence text) {
        return text == null || text.length() == 0;
    }

    public static boolean isEmptyCollection(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }

    public static boolean isEmptyMap(Map<?, ?> map) {
        return map == null || map.isEmpty();
    }
}
