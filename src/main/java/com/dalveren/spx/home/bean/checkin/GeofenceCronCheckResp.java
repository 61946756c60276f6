/*
 * Holds a response that Gson fills from JSON: a record_flag boolean plus the id and name of the
 * station it refers to, each returned unchanged by its getter.
 */
package com.dalveren.spx.home.bean.checkin;

import com.google.gson.annotations.SerializedName;

public class GeofenceCronCheckResp {
    @SerializedName("record_flag")
    public boolean recordFlag;
    @SerializedName("station_id")
    public int stationId;
    @SerializedName("station_name")
    public String stationName;

    public boolean getRecordFlag() {
        return recordFlag;
    }

    public int getStationId() {
        return stationId;
    }

    public String getStationName() {
        return stationName;
    }
}
