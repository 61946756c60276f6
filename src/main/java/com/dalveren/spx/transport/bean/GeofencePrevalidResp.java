/*
 * Maps a geofence pre-validation response from JSON: whether the position and time checks passed,
 * the last check time, and the station id and name. Keys absent from the JSON leave false, 0 or
 * null.
 */
package com.dalveren.spx.transport.bean;

import com.google.gson.annotations.SerializedName;

public class GeofencePrevalidResp {
    @SerializedName("in_geo")
    public boolean inGeo;

    @SerializedName("in_time")
    public boolean inTime;

    @SerializedName("last_check_time")
    public long lastCheckTime;

    /**
     * A long here, while GeofenceCheckReq and GeofenceCheckResult keep the station id as an int.
     */
    @SerializedName("station_id")
    public long stationId;

    @SerializedName("station_name")
    public String stationName;

    public boolean isInGeo() {
        return inGeo;
    }

    public boolean isInTime() {
        return inTime;
    }

    public long getLastCheckTime() {
        return lastCheckTime;
    }

    public long getStationId() {
        return stationId;
    }

    public String getStationName() {
        return stationName;
    }
}
