/*
 * Comma-separated string helpers plus a case-insensitive COD pay-method check. splitToList breaks
 * a string into non-empty pieces, countItems counts those pieces, and joinList rejoins a list with
 * commas.
 */
package com.dalveren.spx.base.utils;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

public class StringListUtils {
    public static boolean isCod(String payMethod) {
        return "COD".equalsIgnoreCase(payMethod);
    }

    public static int countItems(String itemStr) {
        List<String> list = splitToList(itemStr);
        return (list != null) ? list.size() : 0;
    }

    public static List<String> splitToList(String str) {
        // Null or empty input returns null rather than an empty list; countItems turns that null
        // into 0.
        if (TextUtils.isEmpty(str)) {
            return null;
        }

        List<String> list = new ArrayList<>();

        String [] items = str.split(",");
        for (String item : items) {
            // Empty pieces are dropped, so "a,,b" gives [a, b]. Whitespace is not trimmed, so "a,
            // b" keeps " b".
            if (!TextUtils.isEmpty(item)) {
                list.add(item);
            }
        }

        return list;
    }

    @Nullable
    public static String joinList(@Nullable List<String> stringList) {
        // An empty or null list returns null rather than an empty string.
        if (StringCheckUtil.isCollectionEmpty(stringList)) {
            return null;
        }

        return TextUtils.join(",", stringList);
    }
}
