/*
 * Adds to AwbInfo the driver pickup time, read from the driver_pickedup_time field.
 */
package com.dalveren.spx.pickup.bean.quick;

import com.google.gson.annotations.SerializedName;

public class OrderDetailInfo extends AwbInfo {
  public long getDiverPickedUpTime() {
    return diverPickedUpTime;
  }

  @SerializedName("driver_pickedup_time")
  public long diverPickedUpTime;
}
