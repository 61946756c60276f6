/*
 * Holds a route response that Gson fills with a station list and a list of trips with their tasks
 * and routes. Both fields are final but can be null when the JSON lacks them. The getters turn a
 * null into an immutable empty list, so callers can iterate safely but must not add to the result.
 */
package com.dalveren.spx.pickup.map.bean.pup;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;
import com.dalveren.spx.pickup.map.bean.HubPositionBean;

import java.util.Collections;
import java.util.List;

public class PupRouteInfo {

    @SerializedName("station_info_list")
    public final List<HubPositionBean> stationInfoList;

    @SerializedName("trip_task_and_route_info")
    public final List<TripPupPositionBean> tripTaskAndRouteInfo;

    public PupRouteInfo(List<HubPositionBean> stationInfoList, List<TripPupPositionBean> tripTaskAndRouteInfo) {
        this.stationInfoList = stationInfoList;
        this.tripTaskAndRouteInfo = tripTaskAndRouteInfo;
    }

    @NonNull
    public List<HubPositionBean> getStationInfoList() {
        return this.stationInfoList == null
                ? Collections.emptyList()
                : this.stationInfoList;
    }

    @NonNull
    public List<TripPupPositionBean> getTripTaskAndRouteInfo() {
        return this.tripTaskAndRouteInfo == null
                ? Collections.emptyList()
                : this.tripTaskAndRouteInfo;
    }
}
