/*
 * Holds handover progress that Gson reads: total orders, orders handed over, on-hold orders handed
 * over, a granularity value and nested validation info. It is read-only through its getters. Keys
 * missing from the JSON leave the counts at 0 and the validation info null, so callers must check
 * that field before use.
 */
package com.dalveren.spx.pickup.bean.handover;

import com.google.gson.annotations.SerializedName;

public class HandoverProcessBean {

  @SerializedName("total_quantity")
  public int totalOrder;

  @SerializedName("handed_over_quantity")
  public int handoverOrder;

  @SerializedName("handed_over_onhold_quantity")
  public int handedOverOnHoldQuantity;

  @SerializedName("handover_validate_info")
  public HandoverValidateInfo handoverValidateInfo;

  @SerializedName("handover_granularity")
  public int handoverGranularity;

  public int getTotalOrder() {
    return totalOrder;
  }

  public int getHandoverOrder() {
    return handoverOrder;
  }

  public HandoverValidateInfo getHandoverValidateInfo() {
    return handoverValidateInfo;
  }

  public int getHandedOverOnHoldQuantity() {
    return handedOverOnHoldQuantity;
  }

  public int getHandoverGranularity() {
    return handoverGranularity;
  }
}
