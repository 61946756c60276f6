/*
 * Gson model of the owning driver's id, name and validity window, found inside VerifyPhoneBean. It
 * has no patch hook and no toString, so it logs as the default object string.
 */
package com.dalveren.spx.driver.bean;

import com.google.gson.annotations.SerializedName;

public class OwnerDriverDetailBean {

  /**
   * The key here is own_driver_id, while DriverAssistantBean uses owner_driver_id.
   */
  @SerializedName("own_driver_id")
  public long ownDriverId;

  @SerializedName("own_driver_name")
  public String ownDriverName;

  @SerializedName("effective_time")
  public long effectiveTime;

  @SerializedName("expiry_time")
  public long expiryTime;

  public long getEffectiveTime() {
    return effectiveTime;
  }

  public long getExpiryTime() {
    return expiryTime;
  }

  public long getOwnDriverId() {
    return ownDriverId;
  }

  public String getOwnDriverName() {
    return ownDriverName;
  }
}
