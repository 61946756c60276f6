/*
 * Holds one shift: its id, time bounds, clock-in and clock-out times, two display texts and an
 * abnormal flag. The id and bounds are set only by the constructors, while the clock times, texts
 * and flag also have setters. It implements Serializable, and each field is a primitive or String,
 * so default Java serialization covers all of them.
 */
package com.dalveren.spx.home.bean.checkin;

import java.io.Serializable;

public class ShiftBean implements Serializable {

    public int shiftId;
    public long startTime;
    public long endTime;

    public long clockInTime;
    public long clockOutTime;

    public String clockInDisplayText;
    public String clockOutDisplayText;

    /**
     * False until setAbnormal is called; both display texts likewise stay null until set.
     */
    public boolean isAbnormal;

    /**
     * Chains to the five-argument constructor with clock-in and clock-out at 0. CheckInResultInfo
     * and ShiftResp use this form for an upcoming shift.
     */
    public ShiftBean(int shiftId, long startTime, long endTime) {
        this(shiftId, startTime, endTime, 0, 0);
    }

    public String getClockInDisplayText() {
        return clockInDisplayText;
    }

    public long getClockInTime() {
        return clockInTime;
    }

    public String getClockOutDisplayText() {
        return clockOutDisplayText;
    }

    public long getClockOutTime() {
        return clockOutTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public int getShiftId() {
        return shiftId;
    }

    public long getStartTime() {
        return startTime;
    }

    public boolean isAbnormal() {
        return isAbnormal;
    }

    public void setAbnormal(boolean abnormal) {
        isAbnormal = abnormal;
    }

    public void setClockInDisplayText(String clockInText) {
        clockInDisplayText = clockInText;
    }

    public void setClockInTime(long clockInTime) {
        this.clockInTime = clockInTime;
    }

    public void setClockOutDisplayText(String clockOutText) {
        clockOutDisplayText = clockOutText;
    }

    public void setClockOutTime(long clockOutTime) {
        this.clockOutTime = clockOutTime;
    }

    /**
     * Stores the values exactly as passed. The callers here pass JSON times already multiplied by
     * 1000, so a raw 3600 arrives as 3600000.
     */
    public ShiftBean(int shiftId, long startTime, long endTime, long clockInTime, long clockOutTime) {
        this.shiftId = shiftId;
        this.startTime = startTime;
        this.endTime = endTime;
        this.clockInTime = clockInTime;
        this.clockOutTime = clockOutTime;
    }
}
