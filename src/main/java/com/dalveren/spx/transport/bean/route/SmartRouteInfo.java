/*
 * Gson response for a computed route: a travel mode, a list of polyline strings, ordered
 * WayPointBean stops and a destination Location.
 */
package com.dalveren.spx.transport.bean.route;

import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.dalveren.spx.base.bean.location.Location;

import java.util.List;

public class SmartRouteInfo {
    static public ChangeQuickRedirect changeQuickRedirect;

    @SerializedName("travel_mode")
    public String travel_mode;

    @SerializedName("polyline")
    public List<String> polyline;

    @SerializedName("waypoints")
    public List<WayPointBean> waypoints;

    @SerializedName("destination")
    public Location destination;

    @Override
    public String toString() {
        // Dispatch to a hot patch if one is installed
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2880, new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        // Joins polyline then waypoints and skips whichever is null, so two null lists give an
        // empty string. Example: polyline [a, b] and one waypoint at 1.0,2.0 give [a, b][1.0,2.0],
        // since each waypoint prints as lat,lng.
        String text = "";
        if (polyline != null) {
            text += polyline.toString();
        }
        if (waypoints != null) {
            text += waypoints.toString();
        }
        return text;
    }
}
