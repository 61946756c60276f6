/*
 * Turns a millisecond epoch timestamp into text, either with a fixed date-time pattern or with a
 * pattern the caller supplies.
 */
package com.dalveren.sc.netdiagnosis.utils;

import java.text.SimpleDateFormat;

public class DateFormatter {
    public static String format2(long timeStamp) {
        return formatWithPattern(timeStamp, "yyyy-MM-dd HH:mm:ss");
    }

    public static String formatWithPattern(long timeStamp, String pattern) {
        // A new formatter per call uses the default locale and time zone.
        SimpleDateFormat sdf = new SimpleDateFormat(pattern);
        return sdf.format(timeStamp);
    }
}
