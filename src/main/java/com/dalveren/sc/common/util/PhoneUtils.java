package com.dalveren.sc.common.util;

import android.content.Context;

import androidx.annotation.Nullable;

public final class PhoneUtils {
    private PhoneUtils() {
    }

    /** Keeps the digits and a leading '+', so "+62 812-3456" becomes "+628123456". */
    @Nullable
    public static String format(@Nullable String phoneNumber) {
        if (phoneNumber == null) {
            return null;
        }
        String trimmed = phoneNumber.trim();
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < trimmed.length(); i++) {
            char c = trimmed.charAt(i);
            if (Character.isDigit(c) || (c == '+' && sb.length() == 0)) {
                sb.append(c);
            }
        }
        return sb.toString();
    }

    public static void call(Context context, String phoneNumber) {
        AppContextHolder.callPhone(context, format(phoneNumber));
    }
}
