/*
 * Base for a calendar view of one month. Setting the year and month rebuilds the day items through
 * CalendarUtils, picks the selected day, applies schemes and recomputes the row count and content
 * height. onMeasure then forces that height exactly once a row count exists. updateMetrics is
 * shared by the layout-metrics refresh and refreshView, and relies on delegate and itemHeight
 * already being set.
 */
package com.dalveren.sc.ui.calendar;

import android.content.Context;

import java.util.Objects;

public abstract class BaseMonthView extends BaseView {

    public MonthViewPager monthViewPager;

    public int year;
    public int month;

    public BaseMonthView(Context context) {
        super(context);
    }

    @Override
    public void updateLayoutMetrics() {
        super.updateLayoutMetrics();

        updateMetrics();
        requestLayout();
        invalidate();
    }

    public final void updateMetrics() {
        // Year and month start at zero, so metrics stay untouched until setYearMonth runs; e.g. 6
        // rows of 40 px with 10 px top and bottom padding give 260.
        if (year != 0 && month != 0) {
            lineCount = CalendarUtils.getMonthViewLineCount(year, month, delegate);
            contentHeight = itemHeight * lineCount + delegate.getCalendarPaddingTop() + delegate.getCalendarPaddingBottom();
        }
    }

    public final int indexOfCalendar(CalendarBean calendar) {
        return items.indexOf(calendar);
    }

    public final void refreshView() {
        updateMetrics();
        requestLayout();
        invalidate();
    }

    public final void updateLayout() {
        updateCalendar();
    }

    public int weekCount;
    public int lineCount;
    public int contentHeight;

    public final void updateCalendar() {
        items = CalendarUtils.initCalendarForMonthView(year,
                month, delegate.getWeekStart());

        // Today takes precedence over the delegate's stored selection when today is among this
        // month's items.
        if (items.contains(delegate.getCurrentDay())) {
            selectedCalendar = delegate.getCurrentDay();
        } else {
            selectedCalendar = delegate.selectedCalendar;
        }

        // A disabled pick leaves the view with no selection.
        if (delegate.isCalendarDisabled(selectedCalendar)) {
            selectedCalendar = null;
        }

        weekCount = CalendarUtils.getMonthWeekCount(year, month, delegate.getWeekStart());

        updateMetrics();

        delegate.applySchemes(items);

        requestLayout();
        invalidate();
    }


    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Before any row count exists the parent's height spec passes through unchanged.
        super.onMeasure(widthMeasureSpec,
                lineCount != 0
                ? MeasureSpec.makeMeasureSpec(contentHeight,
                MeasureSpec.EXACTLY)
                : heightMeasureSpec);
    }

    public final void setYearMonth(int year, int month) {
        // Equal values skip the rebuild, so repeated calls cost nothing.
        if (this.year != year || this.month != month) {
            this.year = year;
            this.month = month;

            updateCalendar();
        }
    }

    public final void setSelectedCalendar(CalendarBean calendar) {
        if(!Objects.equals(selectedCalendar, calendar)) {
            selectedCalendar = calendar;
            invalidate();
        }
    }
}
