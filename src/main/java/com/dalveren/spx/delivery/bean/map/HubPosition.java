package com.dalveren.spx.delivery.bean.map;

import com.google.gson.annotations.SerializedName;

/**
 * The point a route starts from (the hub), as the route answer's origin_point gives it.
 */
public class HubPosition {

    @SerializedName("lat")
    public double lat;

    @SerializedName("lng")
    public double lng;

    public HubPosition(double lat, double lng) {
        this.lat = lat;
        this.lng = lng;
    }

    public double getLat() {
        return lat;
    }

    public double getLng() {
        return lng;
    }

    @Override
    public String toString() {
        return "HubPosition{lat=" + lat + ", lng=" + lng + '}';
    }
}
