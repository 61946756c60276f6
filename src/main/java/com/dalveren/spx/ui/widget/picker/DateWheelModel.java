package com.dalveren.spx.ui.widget.picker;

import java.util.Calendar;

/**
 * The years and months a year/month wheel pair offers, from startYear-startMonth to
 * endYear-endMonth, months counted from 1. By default: January of last year to this month.
 */
public class DateWheelModel {
    private final int startYear;
    private final int startMonth;
    private final int endYear;
    private final int endMonth;

    public DateWheelModel() {
        Calendar now = Calendar.getInstance();
        this.startYear = now.get(Calendar.YEAR) - 1;
        this.startMonth = 1;
        this.endYear = now.get(Calendar.YEAR);
        this.endMonth = now.get(Calendar.MONTH) + 1;
    }

    public DateWheelModel(int startYear, int startMonth, int endYear, int endMonth) {
        this.startYear = startYear;
        this.startMonth = startMonth;
        this.endYear = Math.max(startYear, endYear);
        this.endMonth = endMonth;
    }

    public int getStartYear() {
        return startYear;
    }

    /** The first month offered in the year: startMonth in the first year, else January. */
    public int getStartMonth(int year) {
        return year == startYear ? startMonth : 1;
    }

    /** The last month offered in the year: endMonth in the last year, else December. */
    public int getEndMonth(int year) {
        return year == endYear ? endMonth : 12;
    }

    public boolean containsYear(int year) {
        return year >= startYear && year <= endYear;
    }

    public boolean containsMonth(int year, int month) {
        return containsYear(year) && month >= getStartMonth(year) && month <= getEndMonth(year);
    }

    public MonthWheelAdapter getYearAdapter() {
        return new MonthWheelAdapter(startYear, endYear, null, null);
    }

    public MonthWheelAdapter getMonthAdapter(int year) {
        return new MonthWheelAdapter(getStartMonth(year), getEndMonth(year), null, null);
    }
}
