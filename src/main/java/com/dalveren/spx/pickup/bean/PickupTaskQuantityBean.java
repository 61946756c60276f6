/*
 * Holds the order quantities for one pickup task, mapped by Gson from the JSON keys named in
 * @SerializedName, with getters and setters for the counts. The constructor sets only the task id.
 * The integer counts stay zero, and the quick pickup task id stays null, until deserialization or
 * the setters assign them. The class implements Serializable, so instances can go through Java
 * serialization.
 */
package com.dalveren.spx.pickup.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Pickup Task Quantity Information Bean
 */
public class PickupTaskQuantityBean implements Serializable {

    /**
     * No setter or constructor sets this field, so in this class only deserialization or direct
     * field access assigns it.
     */
    @SerializedName("quick_pickup_task_id")
    public String quickPickupTaskId;

    @SerializedName("handover_order_quantity")
    public int handoverOrderQuantity; // Number of handed - over orders

    @SerializedName("on_hold_order_quantity")
    public int onHoldOrderQuantity; // Number of orders on hold

    /**
     * The Java field name differs from its JSON key, and the annotation alone decides the mapping,
     * so renaming the field leaves parsing unchanged.
     */
    @SerializedName("handover_order_onhold_quantity")
    public int
            handoverOrderOnholdQuantity; // Number of orders that were handed over but are on hold

    /**
     * Public but with no setter; only the constructor, deserialization or direct access assign it.
     */
    @SerializedName("pickup_task_id")
    public String taskId; // Task ID

    @SerializedName("pickedup_order_quantity")
    public int pickUpOrderQuantity; // Number of orders picked up

    /**
     * Every quantity starts at 0 here, so a bean built this way reads as an empty count until its
     * setters run.
     */
    public PickupTaskQuantityBean(String taskId) {
        this.taskId = taskId;
    }

    public int getHandoverOrderOnholdQuantity() {
        return handoverOrderOnholdQuantity;
    }

    public int getHandoverOrderQuantity() {
        return handoverOrderQuantity;
    }

    public int getOnHoldOrderQuantity() {
        return onHoldOrderQuantity;
    }

    public int getPickUpOrderQuantity() {
        return pickUpOrderQuantity;
    }

    public String getQuickPickupTaskId() {
        return quickPickupTaskId;
    }

    public String getTaskId() {
        return taskId;
    }

    public void setHandoverOrderOnholdQuantity(int handoverOrderOnholdQuantity) {
        this.handoverOrderOnholdQuantity = handoverOrderOnholdQuantity;
    }

    public void setHandoverOrderQuantity(int handoverOrderQuantity) {
        this.handoverOrderQuantity = handoverOrderQuantity;
    }

    public void setOnHoldOrderQuantity(int onHoldOrderQuantity) {
        this.onHoldOrderQuantity = onHoldOrderQuantity;
    }

    public void setPickUpOrderQuantity(int pickUpOrderQuantity) {
        this.pickUpOrderQuantity = pickUpOrderQuantity;
    }
}
