package com.dalveren.sc.common.bean.range;

import androidx.annotation.NonNull;

/**
 * A time range in seconds, both ends included; wholeMonth marks a range picked as a calendar
 * month.
 */
public class TimeRange {
    public final long startSecond;
    public final long endSecond;
    public final boolean wholeMonth;

    public TimeRange(long startSecond, long endSecond, boolean wholeMonth) {
        this.startSecond = startSecond;
        this.endSecond = endSecond;
        this.wholeMonth = wholeMonth;
    }

    public long getStartSecond() {
        return startSecond;
    }

    public long getEndSecond() {
        return endSecond;
    }

    public boolean isWholeMonth() {
        return wholeMonth;
    }

    @NonNull
    @Override
    public String toString() {
        return "TimeRange{" + startSecond + " - " + endSecond + ", wholeMonth=" + wholeMonth + '}';
    }
}
