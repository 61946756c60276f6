/*
 * Holds three shared ThreadLocalDateFormat patterns for date, time and date-time, built once when
 * the class loads. The time patterns join hour, minute, second and millisecond with hyphens
 * instead of colons, so the output contains no colons.
 */
package com.dalveren.apm.filecache.service.extension;

import com.dalveren.apm.filecache.service.common.ThreadLocalDateFormat;

public final class TimestampFormats {
    public static final TimestampFormats INSTANCE = new TimestampFormats();
    public static final ThreadLocalDateFormat dateFormat;
    public static final ThreadLocalDateFormat dateTimeFormat;
    public static final ThreadLocalDateFormat timeFormat;

    public final ThreadLocalDateFormat getDateFormat() {
        return dateFormat;
    }

    public final ThreadLocalDateFormat getDateTimeFormat() {
        return dateTimeFormat;
    }

    public final ThreadLocalDateFormat getTimeFormat() {
        return timeFormat;
    }

    static {
        System.currentTimeMillis();
        dateFormat = new ThreadLocalDateFormat("yyyy-MM-dd");
        timeFormat = new ThreadLocalDateFormat("HH-mm-ss-SSS");
        // The date-time pattern is the date pattern and the time pattern joined by an underscore.
        dateTimeFormat = new ThreadLocalDateFormat("yyyy-MM-dd_HH-mm-ss-SSS");
    }
}
