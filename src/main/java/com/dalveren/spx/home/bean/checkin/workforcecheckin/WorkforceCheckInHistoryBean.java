/*
 * Records one clock event, with its type, its time and a range code, each readable and writable
 * through a getter and setter.
 */
package com.dalveren.spx.home.bean.checkin.workforcecheckin;

import com.google.gson.annotations.SerializedName;

public class WorkforceCheckInHistoryBean {
    @SerializedName("clock_type")
    public int clockType;
    /**
     * Despite its boolean-sounding name, this is an int read from clock_range_type, so it can hold
     * values other than 0 and 1.
     */
    @SerializedName("clock_range_type")
    public int isWithinRange;
    @SerializedName("clock_time")
    public long clockTime;

    /**
     * The parameter order is type, time, range, which differs from the field order; swapping the
     * two int arguments compiles without error.
     */
    public WorkforceCheckInHistoryBean(int clockType, long clockTime, int isWithinRange) {
        this.clockType = clockType;
        this.clockTime = clockTime;
        this.isWithinRange = isWithinRange;
    }

    public long getClockTime() {
        return clockTime;
    }

    public int getClockType() {
        return clockType;
    }

    public int getIsWithinRange() {
        return isWithinRange;
    }

    public void setClockTime(long clockTime) {
        this.clockTime = clockTime;
    }

    public void setClockType(int clockType) {
        this.clockType = clockType;
    }

    public void setIsWithinRange(int isWithinRange) {
        this.isWithinRange = isWithinRange;
    }
}
