/*
 * Holds a leave period as a start and an end CalendarBean, each paired with an int index, and
 * hands the duration, the day-boundary timestamps and the validity check to LeaveDateHelper.
 */
package com.dalveren.spx.leave.widget;

import androidx.annotation.NonNull;

import com.dalveren.sc.ui.calendar.CalendarBean;
import com.dalveren.spx.leave.helper.LeaveDateHelper;

public class LeaveDateRange {
    public int startIndex;
    public int endIndex;
    @NonNull
    public CalendarBean startDate;
    @NonNull
    public CalendarBean endDate;

    public LeaveDateRange(@NonNull CalendarBean startDate, int startIndex, @NonNull CalendarBean endDate, int endIndex) {
        this.startDate = startDate;
        this.endDate = endDate;
        this.startIndex = startIndex;
        this.endIndex = endIndex;
    }

    /**
     * Both dates and both indexes go to the helper, so the indexes can affect the duration as well
     * as the dates.
     */
    public double getDurationDays() {
        return LeaveDateHelper.getDurationDaysByBean(startDate, startIndex, endDate, endIndex);
    }

    @NonNull
    public CalendarBean getEndDate() {
        return endDate;
    }

    public int getEndIndex() {
        return endIndex;
    }

    /**
     * Returns the helper's end-of-day value for the end date, in whatever unit that helper yields.
     */
    public long getEndMillis() {
        return LeaveDateHelper.getEndOfDaySeconds(this.endDate);
    }

    @NonNull
    public CalendarBean getStartDate() {
        return startDate;
    }

    public int getStartIndex() {
        return startIndex;
    }

    public long getStartMillis() {
        return LeaveDateHelper.getStartOfDaySeconds(this.startDate);
    }

    /**
     * Only the two dates are checked; the indexes play no part in validity.
     */
    public boolean isValidRange() {
        return LeaveDateHelper.isValidRange(this.startDate, this.endDate);
    }
}
