/*
 * One stop on a van route: a Location, the VanOrder at that stop, and a num field without its own
 * @SerializedName.
 */
package com.dalveren.spx.transport.bean.route;

import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.dalveren.spx.base.bean.location.Location;

public class VanWayPointBean {
    static public ChangeQuickRedirect changeQuickRedirect;

    @SerializedName("location")
    public Location location;

    @SerializedName("order")
    public VanOrder order;
    public int num;

    @Override
    public String toString() {
        // Dispatch to a hot patch if one is installed
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2882, new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        // Prints only the coordinates, e.g. 1.0,2.0; location must be non-null, and order and num
        // are not shown.
        return location.lat + "," + location.lng;
    }
}
