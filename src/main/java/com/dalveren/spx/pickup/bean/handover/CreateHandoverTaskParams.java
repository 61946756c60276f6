/*
 * Builds a body that carries a single pickup_mode_flag. The factory methods pick 1 for PICK_UP or
 * 2 for QUICK_PICK_UP, so callers don't need to pass the raw number.
 */
package com.dalveren.spx.pickup.bean.handover;

import com.google.gson.annotations.SerializedName;

public class CreateHandoverTaskParams {

  @SerializedName("pickup_mode_flag")
  public int pickupModeFlag;

  public static final int PICK_UP = 1;
  public static final int QUICK_PICK_UP = 2;

  public CreateHandoverTaskParams(int pickupModeFlag) {
    this.pickupModeFlag = pickupModeFlag;
  }

  public static CreateHandoverTaskParams createPickupTask() {
    return new CreateHandoverTaskParams(PICK_UP);
  }

  public static CreateHandoverTaskParams createQuickPickupTask() {
    return new CreateHandoverTaskParams(QUICK_PICK_UP);
  }
}
