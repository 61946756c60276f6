/*
 * Request body for prefilling a sender name; it carries only the pickup task id, serialized under
 * pickup_task_id.
 */
package com.dalveren.spx.pickup.bean;

import com.google.gson.annotations.SerializedName;

public class PickupPrefillSenderNameReqParams {
    @SerializedName("pickup_task_id")
    public String pickupTaskId;

    public PickupPrefillSenderNameReqParams(String pickupTaskId) {
        this.pickupTaskId = pickupTaskId;
    }
}
