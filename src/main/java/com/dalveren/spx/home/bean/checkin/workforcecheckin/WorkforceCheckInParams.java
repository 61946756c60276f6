/*
 * Request body for a workforce clock action: the function type, the station, the clock type and
 * the device coordinates, all set once in the constructor.
 */
package com.dalveren.spx.home.bean.checkin.workforcecheckin;

import com.google.gson.annotations.SerializedName;

public class WorkforceCheckInParams {

    @SerializedName("function_type")
    public int functionType;
    @SerializedName("station_id")
    public int stationId;
    @SerializedName("clock_type")
    public int clockType;
    @SerializedName("longitude")
    public double longitude;
    @SerializedName("latitude")
    public double latitude;

    /**
     * Longitude comes before latitude; both are doubles, so passing them reversed compiles
     * silently.
     */
    public WorkforceCheckInParams(int functionType, int stationId, int clockType, double logitude, double latitude) {
        this.functionType = functionType;
        this.stationId = stationId;
        this.clockType = clockType;
        this.longitude = logitude;
        this.latitude = latitude;
    }
}
