package com.dalveren.spx.base.bean;

/**
 * One day of a date scroller: its time, weekday name, day of month, 1-based month and year
 * (filled by DateScrollerHelper.buildDateData).
 */
public class DateScrollerData {
    private long time;
    private String day;
    private int dayOfMonth;
    private int month;
    private int year;

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public String getDay() {
        return day;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public int getDayOfMonth() {
        return dayOfMonth;
    }

    public void setDayOfMonth(int dayOfMonth) {
        this.dayOfMonth = dayOfMonth;
    }

    public int getMonth() {
        return month;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public int getYear() {
        return year;
    }

    public void setYear(int year) {
        this.year = year;
    }
}
