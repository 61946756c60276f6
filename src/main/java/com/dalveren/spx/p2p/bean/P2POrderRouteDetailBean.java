/*
 * Extends P2POrderBean with the route data of one order: map marks, an encoded path string, total
 * compensation and preformatted total distance, each read by Gson from the named keys.
 */
package com.dalveren.spx.p2p.bean;

import com.google.gson.annotations.SerializedName;

import java.util.Collections;
import java.util.List;

public class P2POrderRouteDetailBean extends P2POrderBean {

    @SerializedName("mark_list")
    public List<P2PRouteMarkBean> markList;
    @SerializedName("path_list")
    public String polyline;
    @SerializedName("total_compensation")
    public double totalCompensation;
    @SerializedName("total_distance")
    public String totalDistance;

    /**
     * Returns the shared immutable empty list when the key was absent, so callers can iterate
     * without a null check but must not add to the result.
     */
    public List<P2PRouteMarkBean> getMarkList() {
        if (markList == null) {
            return Collections.emptyList();
        }
        return markList;
    }

    public String getPolyline() {
        return polyline;
    }

    public double getTotalCompensation() {
        return totalCompensation;
    }

    public String getTotalDistance() {
        return totalDistance;
    }
}
