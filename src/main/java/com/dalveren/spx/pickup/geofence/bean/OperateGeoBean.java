/*
 * Holds a list of pickup task ids and one latitude/longitude pair, which Gson writes under the
 * snake_case keys named in each annotation.
 */
package com.dalveren.spx.pickup.geofence.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class OperateGeoBean {

  @SerializedName("pickup_task_id_list")
  public List<String> pickupTaskIds;

  @SerializedName("operate_geo_lat")
  public double operateGeoLat;

  @SerializedName("operate_geo_lng")
  public double operateGeoLng;

  /**
   * Stores the list reference exactly as given, with no copy and no null check, so later changes
   * to the caller's list show up here.
   */
  public OperateGeoBean(List<String> pickupTaskIds, double operateGeoLat, double operateGeoLng) {
    this.pickupTaskIds = pickupTaskIds;
    this.operateGeoLat = operateGeoLat;
    this.operateGeoLng = operateGeoLng;
  }
}
