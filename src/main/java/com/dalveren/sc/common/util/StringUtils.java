package com.dalveren.sc.common.util;

public final class StringUtils {
    private StringUtils() {
    }

    /** Null, "" and blank strings count as empty. */
    public static boolean isEmpty(CharSequence text) {
        return text == null || text.toString().trim().length() == 0;
    }
}
