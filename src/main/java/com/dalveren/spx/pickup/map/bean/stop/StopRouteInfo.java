/*
 * Holds a route response that Gson fills with a station list and a list of stop-based trips. Both
 * final fields can be null when the JSON omits them. The getters turn a null into an immutable
 * empty list, so callers can iterate without null checks but must not add to the result.
 */
package com.dalveren.spx.pickup.map.bean.stop;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;
import com.dalveren.spx.pickup.map.bean.HubPositionBean;

import java.util.Collections;
import java.util.List;

public class StopRouteInfo {

    @SerializedName("station_info_list")
    public final List<HubPositionBean> stationInfoList;

    @SerializedName("trip_task_and_route_info")
    public final List<TripStopPositionBean> tripTaskAndRouteInfo;

    public StopRouteInfo(List<HubPositionBean> stationInfoList, List<TripStopPositionBean> tripTaskAndRouteInfo) {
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
    public List<TripStopPositionBean> getTripTaskAndRouteInfo() {
        return this.tripTaskAndRouteInfo == null
                ? Collections.emptyList()
                : this.tripTaskAndRouteInfo;
    }
}
