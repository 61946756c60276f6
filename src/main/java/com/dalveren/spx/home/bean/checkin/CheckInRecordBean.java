/*
 * Maps one check-in record from JSON. SerializedName binds snake_case keys, such as id to
 * checkInId, while lng and lat bind to keys of exactly those names. Getters return fields
 * unchanged, so times stay as received, without the multiplication by 1000 applied when ShiftBean
 * objects are built.
 */
package com.dalveren.spx.home.bean.checkin;

import com.google.gson.annotations.SerializedName;

public class CheckInRecordBean {

    @SerializedName("id")
    public int checkInId;
    @SerializedName("user_id")
    public String userId;
    public double lng;
    public double lat;

    @SerializedName("shift_id")
    public int shiftId;
    @SerializedName("start_time")
    public long startTime;
    @SerializedName("end_time")
    public long endTime;

    @SerializedName("check_time")
    public long checkTime;
    @SerializedName("clock_type")
    public int clockType;

    @SerializedName("result")
    public int result;

    public int getCheckInId() {
        return checkInId;
    }

    public long getCheckTime() {
        return checkTime;
    }

    public int getClockType() {
        return clockType;
    }

    public long getEndTime() {
        return endTime;
    }

    public double getLat() {
        return lat;
    }

    public double getLng() {
        return lng;
    }

    public int getResult() {
        return result;
    }

    public int getShiftId() {
        return shiftId;
    }

    public long getStartTime() {
        return startTime;
    }

    public String getUserId() {
        return userId;
    }
}
