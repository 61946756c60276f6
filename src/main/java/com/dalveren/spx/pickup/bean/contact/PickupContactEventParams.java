/*
 * Records one contact event between a driver and a seller for a pickup task, for Gson to
 * serialize. It holds the contact type, the click time, the task, seller and driver identifiers,
 * and the phone numbers. The call start time, result and duration are boxed so they can stay null
 * until known. They are the only fields with setters, so they can be filled in after the event is
 * created.
 */
package com.dalveren.spx.pickup.bean.contact;

import com.google.gson.annotations.SerializedName;

public class PickupContactEventParams {

  @SerializedName("type")
  public int pickupContactType;

  @SerializedName("click_time")
  public long clickTime;

  @SerializedName("pickup_task_id")
  public String pickupTaskId;

  @SerializedName("seller_id")
  public String sellerId;

  @SerializedName("seller_name")
  public String sellerName;

  @SerializedName("seller_phone_number")
  public String sellerPhoneNumber;

  @SerializedName("driver_id")
  public long driverId;

  @SerializedName("driver_phone_number")
  public String driverPhoneNumber;

  /**
   * Boxed so an unknown start time can stay null; by default Gson leaves null fields out, so the
   * key is then missing from the JSON.
   */
  @SerializedName("start_time")
  public Long startTime;

  @SerializedName("call_result")
  public Integer callResult;

  @SerializedName("call_duration")
  public Integer callDuration;

  public PickupContactEventParams(
      int pickupContactType,
      long clickTime,
      String pickupTaskId,
      String sellerId,
      String sellerName,
      String sellerPhoneNumber,
      long driverId,
      String driverPhoneNumber,
      Long startTime,
      Integer callResult,
      Integer callDuration) {
    this.pickupContactType = pickupContactType;
    this.clickTime = clickTime;
    this.pickupTaskId = pickupTaskId;
    // A null seller id is stored as an empty string, so getSellerId never returns null; the other
    // strings are kept as given, null included.
    this.sellerId = sellerId == null ? "" : sellerId;
    this.sellerName = sellerName;
    this.sellerPhoneNumber = sellerPhoneNumber;
    this.driverId = driverId;
    this.driverPhoneNumber = driverPhoneNumber;
    this.startTime = startTime;
    this.callResult = callResult;
    this.callDuration = callDuration;
  }

  public Integer getCallDuration() {
    return callDuration;
  }

  /**
   * Turns a null duration into 0 for callers that need a primitive; getStartTimeNonNull does the
   * same for the start time.
   */
  public int getCallDurationNonNull() {
    return callDuration != null ? callDuration : 0;
  }

  public Integer getCallResult() {
    return callResult;
  }

  public long getClickTime() {
    return clickTime;
  }

  public long getDriverId() {
    return driverId;
  }

  public String getDriverPhoneNumber() {
    return driverPhoneNumber;
  }

  public int getPickupContactType() {
    return pickupContactType;
  }

  public String getPickupTaskId() {
    return pickupTaskId;
  }

  public String getSellerId() {
    return sellerId;
  }

  public String getSellerName() {
    return sellerName;
  }

  public String getSellerPhoneNumber() {
    return sellerPhoneNumber;
  }

  public Long getStartTime() {
    return startTime;
  }

  public long getStartTimeNonNull() {
    return startTime != null ? startTime : 0;
  }

  public void setCallDuration(Integer callDuration) {
    this.callDuration = callDuration;
  }

  public void setCallResult(Integer callResult) {
    this.callResult = callResult;
  }

  public void setStartTime(Long startTime) {
    this.startTime = startTime;
  }
}
