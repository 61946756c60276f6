/*
 * Serializable holder for pickup task fields, with pickup point name and address alongside the
 * seller and task data; it is not a PushEntity. Its seller, task id, status and timestamp keys
 * match those in PickUpTaskDetail, so the same JSON fields parse into either class. Getters and
 * setters pass values through with no defaults, so strings may be null and numbers 0 when keys are
 * missing.
 */
package com.dalveren.spx.base.bean.push;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PickUpTaskNotificationDetail implements Serializable {
    @SerializedName("pickup_point_name")
    public String pupName;
    @SerializedName("pickup_point_address")
    public String pupAddress;
    @SerializedName("seller_name")
    public String sellerName;
    @SerializedName("seller_address")
    public String sellerAddress;
    @SerializedName("pickup_task_id")
    public String pickupTaskId;
    /**
     * An int field, so an absent status reads as 0, which differs from every nonzero status a
     * caller might compare against.
     */
    @SerializedName("pickup_task_status")
    public int pickupTaskStatus;
    @SerializedName("push_timestamp")
    public long pushTimestamp;

    public String getPickupTaskId() {
        return pickupTaskId;
    }

    public int getPickupTaskStatus() {
        return pickupTaskStatus;
    }

    public String getPupAddress() {
        return pupAddress;
    }

    public String getPupName() {
        return pupName;
    }

    public long getPushTimestamp() {
        return pushTimestamp;
    }

    public String getSellerAddress() {
        return sellerAddress;
    }

    public String getSellerName() {
        return sellerName;
    }

    public void setPickupTaskId(String pickupTaskId) {
        this.pickupTaskId = pickupTaskId;
    }

    public void setPickupTaskStatus(int pickupTaskStatus) {
        this.pickupTaskStatus = pickupTaskStatus;
    }

    public void setPupAddress(String pupAddress) {
        this.pupAddress = pupAddress;
    }

    public void setPupName(String pupName) {
        this.pupName = pupName;
    }

    public void setPushTimestamp(long pushTimestamp) {
        this.pushTimestamp = pushTimestamp;
    }

    public void setSellerAddress(String sellerAddress) {
        this.sellerAddress = sellerAddress;
    }

    public void setSellerName(String sellerName) {
        this.sellerName = sellerName;
    }
}
