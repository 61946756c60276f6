/*
 * One map mark of a route, read by Gson: position, preformatted distance, an order id held as
 * spxTN, an int action type and an in-route flag.
 */
package com.dalveren.spx.p2p.bean;

import com.google.gson.annotations.SerializedName;

public class P2PRouteMarkBean {
    @SerializedName("in_route")
    public boolean inRoute;
    @SerializedName("lat")
    public double lat;
    @SerializedName("lng")
    public double lng;
    @SerializedName("distance")
    public String routeDistance;
    /**
     * The JSON key order_id is stored under the field spxTN, so code must use getSpxTN to read the
     * order id.
     */
    @SerializedName("order_id")
    public String spxTN;
    @SerializedName("type")
    public int actionType;

    public P2PRouteMarkBean() {}

    public int getActionType() {
        return actionType;
    }

    public double getLat() {
        return lat;
    }

    public double getLng() {
        return lng;
    }

    public String getRouteDistance() {
        return routeDistance;
    }

    public String getSpxTN() {
        return spxTN;
    }

    public boolean isInRoute() {
        return inRoute;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }

    /**
     * Fills only id, type and distance; lat and lng stay 0.0 and inRoute false until set, so a
     * mark built here sits at 0.0, 0.0 until setLat and setLng are called.
     */
    public P2PRouteMarkBean(String spxTN, int actionType, String routeDistance) {
        this.spxTN = spxTN;
        this.actionType = actionType;
        this.routeDistance = routeDistance;
    }
}
