/*
 * Gson-mapped holder for the accepted volume and weight capacities and the vehicle's volume and
 * weight, read through plain getters that return the fields unchanged.
 */
package com.dalveren.spx.pickup.bean;

import com.google.gson.annotations.SerializedName;

public class PickupCapacityInfo {
    @SerializedName("accepted_volume_capacity")
    public double acceptedVolume;
    @SerializedName("accepted_weight_capacity")
    public double acceptedWeight;
    @SerializedName("vehicle_volume")
    public double vehicleVolume;
    @SerializedName("vehicle_weight")
    public double vehicleWeight;

    public double getAcceptedVolume() {
        return acceptedVolume;
    }

    public double getAcceptedWeight() {
        return acceptedWeight;
    }

    public double getVehicleVolume() {
        return vehicleVolume;
    }

    public double getVehicleWeight() {
        return vehicleWeight;
    }
}
