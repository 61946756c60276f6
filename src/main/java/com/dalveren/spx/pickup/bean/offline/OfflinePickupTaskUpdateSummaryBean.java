/*
 * Builds a per-task count summary in a Gson-serializable form from either a pickup update task
 * summary or a mix-scan task summary. Both constructors copy the same values and differ only in
 * the source of the task name: the seller name for the pickup source, the pickup point name for
 * the mix-scan source. Neither constructor fills successCount or failedCount, so those stay 0
 * until their setters are called.
 */
package com.dalveren.spx.pickup.bean.offline;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;
import com.dalveren.spx.pickup.bean.PickupUpdateTaskSummaryBean;
import com.dalveren.spx.pickup.bean.mixscan.MixScanTaskSummaryBean;

import java.io.Serializable;

public class OfflinePickupTaskUpdateSummaryBean implements Serializable {

    @SerializedName("pickup_task_id")
    public String pickupTaskId;

    /**
     * Holds a seller name or a pickup point name depending on which constructor built the object,
     * so consumers cannot rely on one meaning.
     */
    @SerializedName("pickup_task_name")
    public String pickupTaskName;

    /**
     * Starts at 0 from both constructors, as does failedCount; only the setters or a direct field
     * write change them.
     */
    @SerializedName("success_count")
    public int successCount;

    @SerializedName("failed_count")
    public int failedCount;

    @SerializedName("pending_count")
    public int pendingCount;

    /**
     * Picked-up pickup orders and picked-up drop-off orders are counted in separate fields under
     * separate JSON keys, so a total needs both added.
     */
    @SerializedName("pickedup_pickup_order_count")
    public int pickedUpCount;

    @SerializedName("pickedup_dropoff_order_count")
    public int dropOffCount;

    @SerializedName("onhold_count")
    public int onHoldCount;

    @SerializedName("pickup_point_id")
    public String pupId;

    /**
     * Each getter on the argument is called at once, so a null argument throws
     * NullPointerException.
     */
    public OfflinePickupTaskUpdateSummaryBean(@NonNull PickupUpdateTaskSummaryBean taskSummary) {
        this.pickupTaskId = taskSummary.getTaskId();
        this.pickupTaskName = taskSummary.getSellerName();
        this.pendingCount = taskSummary.getPendingQuantity();
        this.pickedUpCount = taskSummary.getPickedUpQuantity();
        this.dropOffCount = taskSummary.getDropOffQuantity();
        this.onHoldCount = taskSummary.getOnholdQuantity();
        this.pupId = taskSummary.getPupId();
    }

    /**
     * Same copying as the pickup constructor, but the task name comes from getPupName instead of
     * getSellerName.
     */
    public OfflinePickupTaskUpdateSummaryBean(@NonNull MixScanTaskSummaryBean taskSummary) {
        this.pickupTaskId = taskSummary.getTaskId();
        this.pickupTaskName = taskSummary.getPupName();
        this.pendingCount = taskSummary.getPendingQuantity();
        this.pickedUpCount = taskSummary.getPickedUpQuantity();
        this.dropOffCount = taskSummary.getDropOffQuantity();
        this.onHoldCount = taskSummary.getOnholdQuantity();
        this.pupId = taskSummary.getPupId();
    }

    public String getPickupTaskId() {
        return pickupTaskId;
    }

    public void setPickupTaskId(String pickupTaskId) {
        this.pickupTaskId = pickupTaskId;
    }

    public String getPickupTaskName() {
        return pickupTaskName;
    }

    public void setPickupTaskName(String pickupTaskName) {
        this.pickupTaskName = pickupTaskName;
    }

    public int getSuccessCount() {
        return successCount;
    }

    public void setSuccessCount(int successCount) {
        this.successCount = successCount;
    }

    public int getFailedCount() {
        return failedCount;
    }

    public void setFailedCount(int failedCount) {
        this.failedCount = failedCount;
    }

    public int getPendingCount() {
        return pendingCount;
    }

    public void setPendingCount(int pendingCount) {
        this.pendingCount = pendingCount;
    }

    public int getPickedUpCount() {
        return pickedUpCount;
    }

    public void setPickedUpCount(int pickedUpCount) {
        this.pickedUpCount = pickedUpCount;
    }

    public int getDropOffCount() {
        return dropOffCount;
    }

    public void setDropOffCount(int dropOffCount) {
        this.dropOffCount = dropOffCount;
    }

    public int getOnHoldCount() {
        return onHoldCount;
    }

    public void setOnHoldCount(int onHoldCount) {
        this.onHoldCount = onHoldCount;
    }

    /**
     * pupId has a getter but no setter; it is set only by the constructors or by writing the
     * public field.
     */
    public String getPupId() {
        return pupId;
    }
}
