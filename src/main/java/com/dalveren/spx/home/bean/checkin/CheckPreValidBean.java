/*
 * Holds a check-in pre-validation response that Gson fills from JSON: the station's id and name,
 * whether the time and the location pass, and the last check time, each returned unchanged by a
 * plain getter.
 */
package com.dalveren.spx.home.bean.checkin;

import com.google.gson.annotations.SerializedName;

public class CheckPreValidBean {

    @SerializedName("station_id")
    public int stationId;
    @SerializedName("station_name")
    public String stationName;
    @SerializedName("in_time")
    public boolean inTime;
    @SerializedName("in_geo")
    public boolean inGeo;
    @SerializedName("last_check_time")
    public long lastCheckTime;

    public long getLastCheckTime() {
        return lastCheckTime;
    }

    public int getStationId() {
        return stationId;
    }

    public String getStationName() {
        return stationName;
    }

    public boolean isInGeo() {
        return inGeo;
    }

    public boolean isInTime() {
        return inTime;
    }
}
