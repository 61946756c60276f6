/*
 * Request body pairing a pickup task id with an spto_id, plus the last known latitude and
 * longitude, which the constructor captures from LocationUtils at creation time.
 */
package com.dalveren.spx.pickup.bean;

import com.google.gson.annotations.SerializedName;

import com.dalveren.spx.base.utils.LocationUtils;

public class UpdatePickupToParams {
    @SerializedName("pickup_task_id")
    public String pickupTaskId;
    @SerializedName("spto_id")
    public String sptoId;
    @SerializedName("lat")
    public double lat;
    @SerializedName("lng")
    public double lng;

    public UpdatePickupToParams(String taskId, String sptoId) {
        this.pickupTaskId = taskId;
        this.sptoId = sptoId;
        this.lat = LocationUtils.getLastLatitude();
        this.lng = LocationUtils.getLastLongitude();
    }
}
