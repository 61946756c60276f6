package com.dalveren.sc.common.util;

import androidx.annotation.Nullable;

/**
 * Normalises phone numbers with the rule the app installs; without one a number is kept as is.
 */
public final class PhoneFormatUtils {

    public interface Formatter {
        String format(@Nullable String phone);
    }

    @Nullable
    private static volatile Formatter formatter;

    private PhoneFormatUtils() {
    }

    public static void setFormatter(@Nullable Formatter phoneFormatter) {
        formatter = phoneFormatter;
    }

    @Nullable
    public static String format(@Nullable String phone) {
        Formatter current = formatter;
        return current != null ? current.format(phone) : phone;
    }
}
