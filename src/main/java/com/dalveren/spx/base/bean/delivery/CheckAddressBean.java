/*
 * Gson request body for an address check, carrying the shipment id and the driver's current
 * latitude and longitude under snake_case keys.
 */
package com.dalveren.spx.base.bean.delivery;

import com.google.gson.annotations.SerializedName;

public class CheckAddressBean {

    @SerializedName("shipment_id")
    public String shipmentId;
    @SerializedName("driver_lat")
    public double driverLat;
    @SerializedName("driver_lng")
    public double driverLng;

    /**
     * The only constructor takes all three values, so every instance starts fully set; the setters
     * can change them afterwards.
     */
    public CheckAddressBean(String shipmentId, double driverLat, double driverLng) {
        this.shipmentId = shipmentId;
        this.driverLat = driverLat;
        this.driverLng = driverLng;
    }

    public double getDriverLat() {
        return driverLat;
    }

    public double getDriverLng() {
        return driverLng;
    }

    public String getShipmentId() {
        return shipmentId;
    }

    public void setDriverLat(double driverLat) {
        this.driverLat = driverLat;
    }

    public void setDriverLng(double driverLng) {
        this.driverLng = driverLng;
    }

    public void setShipmentId(String shipmentId) {
        this.shipmentId = shipmentId;
    }
}
