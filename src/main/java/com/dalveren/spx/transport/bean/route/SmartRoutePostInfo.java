/*
 * Request body for a route query: an origin, an optional destination, a travel mode string and an
 * integer type. LatLng's constructor is private, so only these constructors create points. Each
 * constructor fills the fields it takes and leaves the rest at null or 0.
 */
package com.dalveren.spx.transport.bean.route;

public class SmartRoutePostInfo {
    /**
     * Inner, non-static class, so each LatLng is tied to its enclosing SmartRoutePostInfo; Gson
     * skips that hidden outer reference and writes only lat and lng.
     */
    public class LatLng {
        public double lat;
        public double lng;

        private LatLng(double lat, double lng) {
            this.lat = lat;
            this.lng = lng;
        }
    }
    public LatLng origin ;//出发地经纬度
    public LatLng destination;//目的地经纬度
    public String travel_mode;
    public  int type;
    public LatLng getDestination() {
        return destination;
    }

    public LatLng getOrigin() {
        return origin;
    }

    public String getTravel_mode() {
        return travel_mode;
    }

    public void setDestination(LatLng destination) {
        this.destination = destination;
    }

    public void setOrigin(LatLng origin) {
        this.origin = origin;
    }

    public void setTravel_mode(String travel_mode) {
        this.travel_mode = travel_mode;
    }

    public SmartRoutePostInfo(double lat1, double lon1, double lat2, double lon2, String travel_mode) {
        this.origin = new LatLng(lat1, lon1);
        this.destination = new LatLng(lat2, lon2);
        this.travel_mode = travel_mode;
    }

    /**
     * Leaves destination null and type 0; with Gson's default settings the null destination is
     * omitted from the JSON.
     */
    public SmartRoutePostInfo(double lat1, double lon1, String travel_mode) {
        this.origin = new LatLng(lat1, lon1);
        this.travel_mode = travel_mode;
    }

    /**
     * Same as the constructor above, but also sets type; destination stays null.
     */
    public SmartRoutePostInfo(double lat1, double lon1, String travel_mode,int type) {
        this.origin = new LatLng(lat1, lon1);
        this.travel_mode = travel_mode;
        this.type=type;
    }
}
