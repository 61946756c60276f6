/*
 * Gson target for vehicle choices: the id of the assigned vehicle plus a list of Vehicle entries,
 * each with plate, id, validity flag and both raw and translated invalid reasons.
 */
package com.dalveren.spx.delivery.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DeliveryVehicleList {

  @SerializedName("assigned_vehicle_id")
  public String assignedVehicleId;

  @SerializedName("vehicle_list")
  public List<Vehicle> vehicleList;

  public String getAssignedVehicleId() {
    return assignedVehicleId;
  }

  public List<Vehicle> getVehicleList() {
    return vehicleList;
  }

  public static class Vehicle {

    @SerializedName("car_plate")
    public String carPlate;

    @SerializedName("invalid_reason")
    public String invalidReason;

    /**
     * A primitive, so it reads false when the JSON lacks is_valid, and isValid() then returns
     * false for that vehicle.
     */
    @SerializedName("is_valid")
    public boolean isValid;

    @SerializedName("translated_invalid_reason")
    public String translatedInvalidReason;

    @SerializedName("vehicle_id")
    public String vehicleId;

    public String getCarPlate() {
      return carPlate;
    }

    public String getInvalidReason() {
      return invalidReason;
    }

    public String getTranslatedInvalidReason() {
      return translatedInvalidReason;
    }

    public String getVehicleId() {
      return vehicleId;
    }

    public boolean isValid() {
      return isValid;
    }
  }
}
