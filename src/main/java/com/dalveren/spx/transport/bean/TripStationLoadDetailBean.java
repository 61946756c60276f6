/*
 * Gson target for a station's load detail, holding a list of group rows under group_list and an
 * overall count under total_to_quantity.
 */
package com.dalveren.spx.transport.bean;

import com.google.gson.annotations.SerializedName;

import java.util.Collections;
import java.util.List;

public class TripStationLoadDetailBean {
    @SerializedName("group_list")
    public List<TripStationLoadDetailBriefBean> tripStationLoadDetailBriefBeans;
    @SerializedName("total_to_quantity")
    public int totalToQuantity;

    public int getTotalToQuantity() {
        return totalToQuantity;
    }

    /**
     * Returns an immutable empty list when group_list was absent, so callers can iterate without a
     * null check but cannot add to the result.
     */
    public List<TripStationLoadDetailBriefBean> getTripStationLoadDetailBriefBeans() {
        return tripStationLoadDetailBriefBeans == null ? Collections.emptyList() : tripStationLoadDetailBriefBeans;
    }
}
