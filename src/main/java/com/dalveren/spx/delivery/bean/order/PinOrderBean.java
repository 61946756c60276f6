/*
 * Request item that pairs a shipment id with a latitude and longitude, serialized as shipment_id,
 * geo_lat and geo_lng.
 */
package com.dalveren.spx.delivery.bean.order;

import com.google.gson.annotations.SerializedName;

public class PinOrderBean {

    @SerializedName("shipment_id")
    public String shipmentId;
    @SerializedName("geo_lat")
    public double geoLat;
    @SerializedName("geo_lng")
    public double geoLng;

    public PinOrderBean(String shipmentId, double lat, double lng) {
        this.shipmentId = shipmentId;
        this.geoLat = lat;
        this.geoLng = lng;
    }
}
