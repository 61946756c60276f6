/*
 * Carries the arguments of a check-in request. SerializedName gives each field its snake_case JSON
 * key, with LatInfo nested under location. shiftId is a boxed Integer, so unlike clockType it may
 * be null.
 */
package com.dalveren.spx.home.bean.checkin;

import com.google.gson.annotations.SerializedName;
import com.dalveren.spx.base.bean.location.LocationInfo;

public class CheckInParams {

    @SerializedName("clock_type")
    public int clockType;
    @SerializedName("shift_id")
    public Integer shiftId;

    @SerializedName("device_id")
    public String deviceId;
    @SerializedName("location")
    public LocationInfo.LatInfo latInfo;

    public CheckInParams(int clockType, Integer shiftId, String deviceId,
            LocationInfo.LatInfo latInfo) {
        this.clockType = clockType;
        this.shiftId = shiftId;
        this.deviceId = deviceId;
        this.latInfo = latInfo;
    }
}
