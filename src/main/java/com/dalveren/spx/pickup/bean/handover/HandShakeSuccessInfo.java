/*
 * Holds five counts that Gson reads for a handover: handed over, handed over while on hold, and
 * pending. The other two split the on-hold orders into successful and unsuccessful ones. A key
 * missing from the JSON leaves its count at 0.
 */
package com.dalveren.spx.pickup.bean.handover;

import com.google.gson.annotations.SerializedName;

public class HandShakeSuccessInfo {

  @SerializedName("handed_over_quantity")
  public int handOverQuantity;

  @SerializedName("handed_over_onhold_quantity")
  public int handoverOnHoldQuantity;

  @SerializedName("pending_handover_quantity")
  public int pendingHandoverQuantity;

  @SerializedName("successful_handed_over_onhold_quantity")
  public int successQuantity;

  @SerializedName("unsuccessful_handed_over_onhold_quantity")
  public int unSuccessQuantity;

  public int getHandOverQuantity() {
    return handOverQuantity;
  }

  public int getHandoverOnHoldQuantity() {
    return handoverOnHoldQuantity;
  }

  public int getPendingHandoverQuantity() {
    return pendingHandoverQuantity;
  }

  public int getSuccessQuantity() {
    return successQuantity;
  }

  public int getUnSuccessQuantity() {
    return unSuccessQuantity;
  }
}
