package com.dalveren.spx.base.utils;

import com.dalveren.sc.ui.calendar.CalendarBean;

import java.util.Calendar;

/**
 * Day and month arithmetic on CalendarBean dates, whose month runs from 1 to 12, in the default time
 * zone.
 */
public final class DateUtils {

    private DateUtils() {
    }

    /** Milliseconds of 00:00:00.000 on the bean's day. */
    public static long getDayStartMillis(CalendarBean bean) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(bean.getYear(), bean.getMonth() - 1, bean.getDay(), 0, 0, 0);
        return calendar.getTimeInMillis();
    }

    /** Milliseconds of 23:59:59.999 on the bean's day. */
    public static long getDayEndMillis(CalendarBean bean) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(bean.getYear(), bean.getMonth() - 1, bean.getDay(), 23, 59, 59);
        calendar.set(Calendar.MILLISECOND, 999);
        return calendar.getTimeInMillis();
    }

    /** Number of days of the month (1 to 12) in the year, e.g. 29 for February 2024. */
    public static int getDaysInMonth(int year, int month) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month - 1, 1);
        return calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    /** The day of a time in seconds as yyyyMMdd, e.g. 20240307. */
    public static int toDayKey(long timeSeconds) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(timeSeconds * 1000L);
        return calendar.get(Calendar.YEAR) * 10000 + (calendar.get(Calendar.MONTH) + 1) * 100
                + calendar.get(Calendar.DAY_OF_MONTH);
    }
}
