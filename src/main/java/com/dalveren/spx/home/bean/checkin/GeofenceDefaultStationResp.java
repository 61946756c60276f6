/*
 * Holds a default-station response: the station's id and name, whether the position is inside its
 * geofence, and whether the station is available.
 */
package com.dalveren.spx.home.bean.checkin;

import com.google.gson.annotations.SerializedName;

public class GeofenceDefaultStationResp {

    @SerializedName("in_geo")
    public boolean inGeo;
    @SerializedName("station_id")
    public int stationId;
    @SerializedName("station_name")
    public String stationName;
    /**
     * The field name starts with "is", while the JSON key is station_available;
     * isStationAvailable() returns this field.
     */
    @SerializedName("station_available")
    public boolean isStationAvailable;

    public int getStationId() {
        return this.stationId;
    }

    public String getStationName() {
        return this.stationName;
    }

    public boolean isInGeo() {
        return this.inGeo;
    }

    public boolean isStationAvailable() {
        return this.isStationAvailable;
    }
}
