package com.dalveren.sc.common.util;

import androidx.annotation.Nullable;

public final class NumberParser {
    private NumberParser() {
    }

    /** The number in the text (surrounding spaces allowed), or the default when there is none. */
    public static Long parseLong(@Nullable String text, Long defaultValue) {
        if (text == null) {
            return defaultValue;
        }
        try {
            return Long.parseLong(text.trim());
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    /** The int in the text (surrounding spaces allowed), or the default when there is none. */
    public static int parseInt(@Nullable String text, int defaultValue) {
        if (text == null) {
            return defaultValue;
        }
        try {
            return Integer.parseInt(text.trim());
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }
}
