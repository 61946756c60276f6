/*
 * Request body for an outsourced driver's details; Gson writes each field under its snake_case
 * key, and the constructor sets every value once.
 */
package com.dalveren.spx.transport.bean;

import com.google.gson.annotations.SerializedName;

public class UploadOutsourceDriverInfoBean {

    @SerializedName("driver_id")
    public int driverId;
    @SerializedName("vehicle_number")
    public String vehicleNumber;
    /**
     * Held as a long, matching the long id in VehicleTypeBean.
     */
    @SerializedName("vehicle_type")
    public long vehicleType;
    @SerializedName("image")
    public String image;
    @SerializedName("station_id")
    public long stationId;

    public UploadOutsourceDriverInfoBean(int driverId, String vehicleNumber, long vehicleType, String image, long stationId) {
        this.driverId = driverId;
        this.vehicleNumber = vehicleNumber;
        this.vehicleType = vehicleType;
        this.image = image;
        this.stationId = stationId;
    }
}
