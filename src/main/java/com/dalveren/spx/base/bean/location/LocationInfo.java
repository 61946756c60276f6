/*
 * Models a JSON reply with a `status` string and a `results` array. Each result holds a
 * `formatted_address` and a `geometry.location` object with `lat` and `lng`, mapped through three
 * nested types. Every toString builds its text from the toString of the objects it contains.
 */
package com.dalveren.spx.base.bean.location;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class LocationInfo {
    public static com.meituan.robust.ChangeQuickRedirect changeQuickRedirect;

    /**
     * Static, so this value is shared by all instances and starts at 0.0. Gson skips static fields
     * by default, so it is neither read from nor written to JSON.
     */
    public static double myLat=0.0;
    public static double myLng=0.0;

    @SerializedName("status")
    public String status;

    @SerializedName("results")
    public List<LocationResult> results;


    /**
     * A static nested class, so it can be created without a LocationInfo instance. The no-arg
     * constructor leaves both coordinates at 0.0.
     */
    public static class LatInfo {
        public static com.meituan.robust.ChangeQuickRedirect changeQuickRedirect;

        @SerializedName("lat")
        public double lat;
        @SerializedName("lng")
        public double lng;

        public LatInfo(double lat, double lng) {
            this.lat = lat;
            this.lng = lng;
        }

        public LatInfo() {

        }

        @Override
        public String toString() {
            final com.meituan.robust.PatchProxyResult proxyResult = com.meituan.robust.PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 10562, new Class[]{}, String.class);
            if (proxyResult.isSupported) {
                return (String) proxyResult.result;
            }
            return "LatInfo{" +
                    "lat=" + lat +
                    ", lng=" + lng +
                    '}';
        }
    }

    /**
     * A non-static inner class, so creating one in code requires an enclosing LocationInfo
     * instance.
     */
    public class AddressInfo {
        @SerializedName("location")
        public LatInfo location;

        @Override
        public String toString() {
            return "AddressInfo{" +
                    "location=" + location +
                    '}';
        }
    }

    public class LocationResult {
        @SerializedName("formatted_address")
        public String formattedAddress;

        @SerializedName("geometry")
        public AddressInfo geometry;


        @Override
        public String toString() {
            // Prints the geometry before the address and relies on AddressInfo.toString for the
            // nested coordinates.
            return "LocationResult{" +
                    "geometry=" + geometry +
                    "formattedAddress=" + formattedAddress +
                    '}';
        }
    }

    @Override
    public String toString() {
        final com.meituan.robust.PatchProxyResult proxyResult = com.meituan.robust.PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 10563, new Class[]{}, String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        // The results are printed through List.toString, which calls LocationResult.toString for
        // each element, or prints null when the list is absent.
        return "LocationInfo{" +
                "status='" + status + '\'' +
                ", results=" + results +
                '}';
    }
}
