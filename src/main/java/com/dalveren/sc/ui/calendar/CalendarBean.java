package com.dalveren.sc.ui.calendar;

import androidx.annotation.NonNull;

import java.io.Serializable;
import java.util.Calendar;

/**
 * One calendar day: year, month (1 to 12) and day of month, in the default time zone.
 */
public class CalendarBean implements Serializable, Comparable<CalendarBean> {
    public int year;
    public int month;
    public int day;

    public CalendarBean() {
    }

    public CalendarBean(int year, int month, int day) {
        this.year = year;
        this.month = month;
        this.day = day;
    }

    /** The day of the given java.util.Calendar, whose months run from 0. */
    public CalendarBean(@NonNull Calendar calendar) {
        this(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH));
    }

    public int getYear() {
        return year;
    }

    public void setYear(int year) {
        this.year = year;
    }

    public int getMonth() {
        return month;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public int getDay() {
        return day;
    }

    public void setDay(int day) {
        this.day = day;
    }

    /** A new java.util.Calendar set to 00:00:00.000 of this day. */
    @NonNull
    public Calendar newCalendar() {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month - 1, day, 0, 0, 0);
        return calendar;
    }

    /** Whole days from other to this date (negative when this one is earlier). */
    public int differ(@NonNull CalendarBean other) {
        return (int) Math.round((newCalendar().getTimeInMillis() - other.newCalendar().getTimeInMillis()) / 86400000.0);
    }

    /** The day of the week, 0 for Sunday to 6 for Saturday. */
    public int getWeek() {
        return newCalendar().get(Calendar.DAY_OF_WEEK) - 1;
    }

    public boolean isWeekend() {
        int week = getWeek();
        return week == 0 || week == 6;
    }

    public long getTimeInMillis() {
        return newCalendar().getTimeInMillis();
    }

    @Override
    public int compareTo(@NonNull CalendarBean other) {
        return Integer.compare(year * 10000 + month * 100 + day, other.year * 10000 + other.month * 100 + other.day);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof CalendarBean)) {
            return false;
        }
        CalendarBean other = (CalendarBean) o;
        return year == other.year && month == other.month && day == other.day;
    }

    @Override
    public int hashCode() {
        return year * 10000 + month * 100 + day;
    }

    @NonNull
    @Override
    public String toString() {
        return year + (month < 10 ? "0" : "") + month + (day < 10 ? "0" : "") + day;
    }
}
