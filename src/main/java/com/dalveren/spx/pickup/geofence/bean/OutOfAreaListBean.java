/*
 * Gson reads a JSON object whose "list" array holds, for each pickup task id, a flag telling
 * whether that task is out of area.
 */
package com.dalveren.spx.pickup.geofence.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class OutOfAreaListBean {

  @SerializedName("list")
  public List<OutOfAreaItem> outOfAreaList;

  /**
   * Returns the parsed list as is; it stays null when the JSON has no "list" key.
   */
  public List<OutOfAreaItem> getOutOfAreaList() {
    return outOfAreaList;
  }

  public static final class OutOfAreaItem {

    @SerializedName("pickup_task_id")
    public String pickupTaskId;

    @SerializedName("out_of_area")
    public boolean outOfArea;

    public String getPickupTaskId() {
      return pickupTaskId;
    }

    public boolean isOutOfArea() {
      return outOfArea;
    }

  }
}
