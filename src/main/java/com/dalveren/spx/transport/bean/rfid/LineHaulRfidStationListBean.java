/*
 * Wraps a station list response holding an overall total and per-station groups.
 */
package com.dalveren.spx.transport.bean.rfid;

import com.google.gson.annotations.SerializedName;

import java.util.Collections;
import java.util.List;

public class LineHaulRfidStationListBean {

    @SerializedName("total")
    public int totalToQuantity;
    @SerializedName("group_list")
    public List<LineHaulRfidStationBriefBean> tripStationLoadDetailBriefBeans;

    public int getTotalToQuantity() {
        return totalToQuantity;
    }

    /**
     * Returns an immutable empty list when group_list was absent, so callers can loop without a
     * null check but cannot add to it.
     */
    public List<LineHaulRfidStationBriefBean> getTripStationLoadDetailBriefBeans() {
        return tripStationLoadDetailBriefBeans == null ? Collections.emptyList() : tripStationLoadDetailBriefBeans;
    }
}
