/*
 * Holds a coordinate pair with an optional fake-GPS flag, keyed for Gson as `lat`, `lng` and
 * `fake_gps_flag`. toString prints only the coordinates and goes through the patch proxy first.
 */
package com.dalveren.spx.base.bean.location;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

public class Location {
    public static com.meituan.robust.ChangeQuickRedirect changeQuickRedirect;

    @SerializedName("lat")
    public double lat;
    @SerializedName("lng")
    public double lng;
    /**
     * Boxed, so it is null when built with the first two constructors or when the JSON has no
     * `fake_gps_flag`.
     */
    @SerializedName("fake_gps_flag")
    public Integer fakeGpsFlag;

    @NonNull
    @Override
    public String toString() {
        final com.meituan.robust.PatchProxyResult proxyResult = com.meituan.robust.PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 10561, new Class[]{}, String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        // fakeGpsFlag is not included. Building with (1.5, 2.5) prints Location{lat=1.5, lng=2.5}.
        return "Location{" +
                "lat=" + lat +
                ", lng=" + lng +
                '}';
    }

    public Location() {
    }

    public Location(double lat, double lng) {
        this.lat = lat;
        this.lng = lng;
    }

    public Location(double lat, double lng, Integer fakeGpsFlag) {
        this.lat = lat;
        this.lng = lng;
        this.fakeGpsFlag = fakeGpsFlag;
    }
}
