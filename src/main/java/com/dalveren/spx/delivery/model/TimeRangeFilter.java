/*
 * Holds the state of a date filter, namely a calendar, a selection type and an optional time range
 * in epoch seconds, and turns that range into label text.
 */
package com.dalveren.spx.delivery.model;

import android.content.Context;

import androidx.annotation.Nullable;

import com.dalveren.sc.common.bean.range.TimeRange;
import com.dalveren.sc.ui.calendar.CalendarBean;
import com.dalveren.spx.base.utils.FormatUtils;
import com.dalveren.spx.delivery.DeliveryStringIds;

import java.util.Calendar;
import java.util.concurrent.TimeUnit;

public class TimeRangeFilter {
    public CalendarBean calendar = new CalendarBean(Calendar.getInstance());
    public int selectionType = 0;
    public TimeRange timeRange = null;

    public long getEndSecond() {
        // With no range chosen both bounds read as 0.
        if (timeRange == null) {
            return 0;
        }
        return timeRange.getEndSecond();
    }

    public @Nullable
    int getSelectionType() {
        return selectionType;
    }

    public long getStartSecond() {
        if (timeRange == null) {
            return 0;
        }
        return timeRange.getStartSecond();
    }

    public String getDisplayText(Context context) {
        if (timeRange == null) {
            return context.getString(DeliveryStringIds.today);
        } else {
            // Seconds are scaled to milliseconds before formatting, e.g. 86400 becomes 86400000;
            // both ends use the same pattern so they can be compared as strings.
            String startText =
                    FormatUtils.formatDate(
                            timeRange.getStartSecond() * TimeUnit.SECONDS.toMillis(1L), "yyyy/MM/dd");
            String endText =
                    FormatUtils.formatDate(
                            timeRange.getEndSecond() * TimeUnit.SECONDS.toMillis(1L), "yyyy/MM/dd");
            // A single-day range shows today's label when that day is the current date and the
            // date alone otherwise; a range over several days shows start-end.
            if (startText.equals(endText)) {
                if (startText.equals(
                        FormatUtils.formatDate(System.currentTimeMillis(), "yyyy/MM/dd"))) {
                    return context.getString(DeliveryStringIds.today);
                }
                return startText;
            }

            return startText + "-" + endText;
        }
    }

    public CalendarBean getCalendar() {
        return calendar;
    }

    public void setTimeRange(TimeRange timeRange) {
        this.timeRange = timeRange;
    }

    public void setSelectionType(int selectionType) {
        this.selectionType = selectionType;
    }
}
