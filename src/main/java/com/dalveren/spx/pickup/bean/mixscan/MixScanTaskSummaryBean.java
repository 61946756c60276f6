/*
 * Carries one pickup task's totals for the summary screen shown after pickup. It holds the pickup
 * point, the task kind, per-status order counts, and cash and settlement sums, all filled by Gson
 * from the response. It extends AwbInfo and adds read-only getters for most fields. The failed
 * count and the two money totals have no getter and are read from the public fields.
 */
package com.dalveren.spx.pickup.bean.mixscan;

import com.google.gson.annotations.SerializedName;
import com.dalveren.spx.pickup.bean.quick.AwbInfo;

import java.io.Serializable;

/**
 * Description: 任务汇总实体,提货完成之后的汇总界面
 */
public class MixScanTaskSummaryBean extends AwbInfo implements Serializable {

    @SerializedName("pickup_point_name")
    public String pupName;

    @SerializedName("pickup_point_id")
    public String pupId;

    /**
     * Drop-off and unexpected tasks are flagged independently, so a task can carry both, either or
     * neither.
     */
    @SerializedName("is_dropoff_task")
    public boolean isDropOffTask;

    @SerializedName("is_unexpected_task")
    public boolean isUnexpectedTask;

    @SerializedName("pickup_task_id")
    public String taskId;

    /**
     * Counts are primitive ints, so a count absent from the response reads as 0 rather than null.
     */
    @SerializedName("pending_count")
    public int pendingQuantity;

    @SerializedName("failed_count")
    public int failedCount;

    @SerializedName("success_count")
    public int successCount;

    @SerializedName("onhold_count")
    public int onholdQuantity;

    /**
     * Primitive doubles, so a missing total reads as 0.0. Nothing here derives them from the order
     * counts.
     */
    @SerializedName("total_cash")
    public double totalCash;

    @SerializedName("total_settlement")
    public double totalSettlement;

    /**
     * The picked-up drop-off and pickup order counts arrive separately from the success count, and
     * nothing here derives one from the others.
     */
    @SerializedName("pickedup_dropoff_order_count")
    public int dropOffQuantity;

    @SerializedName("pickedup_pickup_order_count")
    public int pickedUpQuantity;


    public String getPupName() {
        return pupName;
    }

    public boolean isDropOffTask() {
        return isDropOffTask;
    }

    public boolean isUnexpectedTask() {
        return isUnexpectedTask;
    }

    public String getTaskId() {
        return taskId;
    }

    public int getSuccessCount() {
        return successCount;
    }

    public int getPickedUpQuantity() {
        return pickedUpQuantity;
    }

    public int getDropOffQuantity() {
        return dropOffQuantity;
    }

    public int getOnholdQuantity() {
        return onholdQuantity;
    }

    public int getPendingQuantity() {
        return pendingQuantity;
    }

    public String getPupId() {
        return pupId;
    }
}
