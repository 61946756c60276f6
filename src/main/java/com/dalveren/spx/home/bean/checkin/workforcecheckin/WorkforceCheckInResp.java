/*
 * Holds a clock response read from JSON: the clock type and the clock time, returned unchanged by
 * the getters.
 */
package com.dalveren.spx.home.bean.checkin.workforcecheckin;

import com.google.gson.annotations.SerializedName;

public class WorkforceCheckInResp {
    @SerializedName("clock_type")
    public int clockType;
    @SerializedName("clock_time")
    public long clockTime;

    public long getClockTime() {
        return clockTime;
    }

    public int getClockType() {
        return clockType;
    }
}
