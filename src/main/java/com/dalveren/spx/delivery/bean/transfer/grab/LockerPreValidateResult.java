package com.dalveren.spx.delivery.bean.transfer.grab;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class LockerPreValidateResult {
  @SerializedName("locker_group_id")
  public String lockerGroupId;

  @SerializedName("locker_group_name")
  public String lockerGroupName;

  @SerializedName("shipment_id_list")
  public List<String> shipmentIdList;

  public String getLockerGroupId() {
    return lockerGroupId;
  }

  public String getLockerGroupName() {
    return lockerGroupName;
  }

  /**
   * Returns the raw field, so it is null when the JSON has no shipment_id_list.
   */
  public List<String> getShipmentIdList() {
    return shipmentIdList;
  }
}
