/*
 * Gson model of a handover task's progress: a task id plus the total notification count and the
 * handed-over count, both 0 when their keys are absent.
 */
package com.dalveren.spx.transfer;

import com.google.gson.annotations.SerializedName;

public class HandoverProgress {
    @SerializedName("handover_task_id")
    public String handoverTaskId;

    /**
     * 待移交订单通知数量
     */
    @SerializedName("total_quantity")
    public int totalQuantity;

    /**
     * 已移交的订单数量
     */
    @SerializedName("handed_over_quantity")
    public int handedOverQuantity;

    public int getHandedOverQuantity() {
        return handedOverQuantity;
    }

    public String getHandoverTaskId() {
        return handoverTaskId;
    }

    public int getTotalQuantity() {
        return totalQuantity;
    }

    /**
     * Only the total can be changed after parsing; the handed-over count stays as parsed.
     */
    public void setTotalQuantity(int totalQuantity) {
        this.totalQuantity = totalQuantity;
    }
}
