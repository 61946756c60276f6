/*
 * A time slot with start and end times and an optional shift id, built by Gson or by the
 * constructor and changeable through setters.
 */
package com.dalveren.spx.home.bean.checkin.workforcecheckin;

import com.google.gson.annotations.SerializedName;

public class SlotBean {
    @SerializedName("start_time")
    public long startTime;
    @SerializedName("end_time")
    public long endTime;
    @SerializedName("shift_id")
    public String shiftId;

    /**
     * Only the times are set here; shiftId stays null until setShiftId or deserialization fills
     * it.
     */
    public SlotBean(long startTime, long endTime) {
        this.startTime = startTime;
        this.endTime = endTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public String getShiftId() {
        return shiftId;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public void setShiftId(String shiftId) {
        this.shiftId = shiftId;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }
}
