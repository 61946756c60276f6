package com.dalveren.sc.common.util;

import java.util.Calendar;
import java.util.Locale;

public final class DateCompareUtils {
    public static final long SECONDS_PER_DAY = 24L * 60 * 60;
    public static final long ONE_DAY_MILLIS = SECONDS_PER_DAY * 1000L;
    /** One minute: the shortest interval the app compares times at. */
    public static final long INTERVAL_MILLIS = 60L * 1000L;

    private DateCompareUtils() {
    }

    /** The hour as RescheduleTimeDialog shows it, e.g. 9 as "09:00". */
    public static String formatHour(int hour) {
        return String.format(Locale.US, "%02d:00", hour);
    }

    public static boolean isSameDay(Calendar a, Calendar b) {
        return a.get(Calendar.ERA) == b.get(Calendar.ERA)
                && a.get(Calendar.YEAR) == b.get(Calendar.YEAR)
                && a.get(Calendar.DAY_OF_YEAR) == b.get(Calendar.DAY_OF_YEAR);
    }

    /** Whether a falls on a day before b's day (times of day aside). */
    public static boolean isBeforeDay(Calendar a, Calendar b) {
        if (a.get(Calendar.YEAR) != b.get(Calendar.YEAR)) {
            return a.get(Calendar.YEAR) < b.get(Calendar.YEAR);
        }
        return a.get(Calendar.DAY_OF_YEAR) < b.get(Calendar.DAY_OF_YEAR);
    }

    /** Now, in milliseconds. */
    public static long getTodayMillis() {
        return System.currentTimeMillis();
    }

    public static boolean isSameYear(Calendar a, Calendar b) {
        return a.get(Calendar.ERA) == b.get(Calendar.ERA) && a.get(Calendar.YEAR) == b.get(Calendar.YEAR);
    }

    /** Both times in milliseconds, compared in the default time zone. */
    public static boolean isSameDay(long timeA, long timeB) {
        return isSameDay(toCalendar(timeA), toCalendar(timeB));
    }

    public static boolean isSameDayMillis(long timeA, long timeB) {
        return isSameDay(timeA, timeB);
    }

    /** The local calendar day of a time in seconds, as a day count: two times of one day give the same number. */
    public static int toDayIndex(long seconds) {
        return (int) localDayOf(seconds * 1000L);
    }

    /** The local calendar day of a time in millis, counted from the epoch. */
    private static long localDayOf(long millis) {
        return (millis + java.util.TimeZone.getDefault().getOffset(millis)) / ONE_DAY_MILLIS;
    }

    public static boolean isToday(long millis) {
        return isSameDay(millis, System.currentTimeMillis());
    }

    /** A key for the day of a unix time in seconds (year * 1000 + day of year), the same for one day. */
    public static int getShortDay(long unixSeconds) {
        Calendar calendar = toCalendar(unixSeconds * 1000L);
        return calendar.get(Calendar.YEAR) * 1000 + calendar.get(Calendar.DAY_OF_YEAR);
    }

    /** How many calendar days the day of timeB lies after the day of timeA (both in millis). */
    public static long daysBetween(long timeA, long timeB) {
        return localDayOf(timeB) - localDayOf(timeA);
    }

    private static Calendar toCalendar(long millis) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(millis);
        return calendar;
    }
}
