/*
 * Route response shaped like SmartRouteInfo, but its waypoints are VanWayPointBean entries that
 * carry VanOrder details.
 */
package com.dalveren.spx.transport.bean.route;

import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.dalveren.spx.base.bean.location.Location;

import java.util.List;

public class VanSmartRouteInfo {
    static public ChangeQuickRedirect changeQuickRedirect;

    @SerializedName("travel_mode")
    public String travel_mode;

    @SerializedName("polyline")
    public List<String> polyline;

    @SerializedName("waypoints")
    public List<VanWayPointBean> waypoints;

    @SerializedName("destination")
    public Location destination;

    @Override
    public String toString() {
        // Dispatch to a hot patch if one is installed
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2881, new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        // Joins both list strings, and each waypoint appears as lat,lng; e.g. polyline [p] and one
        // waypoint at 3.0,4.0 give [p][3.0,4.0]. Unlike SmartRouteInfo there is no null check, so
        // both lists must be set before calling.
        return polyline.toString() + waypoints.toString();
    }
}
