/*
 * Static helpers that format a driver label as "[id] name" and join two Unix times as "dd/MM/yyyy
 * HH:mm - dd/MM/yyyy HH:mm" through FormatUtils.
 */
package com.dalveren.spx.driver.utils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalveren.spx.base.utils.FormatUtils;

public class DisplayFormatUtils {

    @NonNull
    public static String formatIdAndName(long driverId, @Nullable String originName){
        return "[" + driverId + "] " + originName;
    }

    public static String formatDateRange(long timeCode1, long timeCode2) {
        return FormatUtils.formatUnixTimeZone(timeCode1, "dd/MM/yyyy HH:mm", true) + " - "
                + FormatUtils.formatUnixTimeZone(timeCode2, "dd/MM/yyyy HH:mm", true);
    }
}
