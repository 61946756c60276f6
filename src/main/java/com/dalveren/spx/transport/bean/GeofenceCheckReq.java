/*
 * Carries a longitude, latitude and station id for a geofence check, written by Gson under the
 * keys longitude, latitude and station.
 */
package com.dalveren.spx.transport.bean;

import com.google.gson.annotations.SerializedName;

public class GeofenceCheckReq {

    @SerializedName("station")
    public int stationId;

    @SerializedName("longitude")
    public double lng;

    @SerializedName("latitude")
    public double lat;

    /**
     * Takes longitude before latitude, and because both are double, swapping the two arguments
     * still compiles.
     */
    public GeofenceCheckReq(double lng, double lat, int stationId) {
        this.lng = lng;
        this.lat = lat;
        this.stationId = stationId;
    }
}
