/*
 * Event bundling eight int counts for pickup and handover tasks, mostly fixed when it is built.
 * Setters exist only for the pending, pick-up total and on-hold counts, so only those three are
 * meant to change afterwards. Every field is a public int, starts at 0 and can also be written
 * directly. toString lists all eight fields by name for logging.
 */
package com.dalveren.spx.pickup.event;

import androidx.annotation.NonNull;

import com.dalveren.sc.common.bean.event.BaseEvent;

import java.io.Serializable;

public class PickupTaskOrderCountEvent extends BaseEvent implements Serializable {

    public int pendingQuantity;
    public int pickUpTotalQuantity;
    public int onHoldQuantity;
    public int handedOverTotalQuantity;
    public int inboundedTotalQuantity;
    public int handoverTotalQuantity;
    public int handoverOnholdQuantity;
    public int handoverOrderQuantity;

    /**
     * Seven arguments, assigned by name rather than in field order: the sixth goes to
     * handoverOrderQuantity and the seventh to handoverOnholdQuantity. Swapping those two at a
     * call site still compiles and silently mixes up the counts.
     */
    public PickupTaskOrderCountEvent(int pendingQuantity, int pickUpTotalQuantity, int onHoldQuantity, int handedOverTotalQuantity, int inboundedTotalQuantity, int handoverOrderQuantity, int handoverOnholdQuantity) {
        this.pendingQuantity = pendingQuantity;
        this.pickUpTotalQuantity = pickUpTotalQuantity;
        this.onHoldQuantity = onHoldQuantity;
        this.handedOverTotalQuantity = handedOverTotalQuantity;
        this.inboundedTotalQuantity = inboundedTotalQuantity;
        this.handoverOrderQuantity = handoverOrderQuantity;
        this.handoverOnholdQuantity = handoverOnholdQuantity;
    }

    public int getHandedOverTotalQuantity() {
        return handedOverTotalQuantity;
    }

    public int getHandoverOnholdQuantity() {
        return handoverOnholdQuantity;
    }

    public int getHandoverOrderQuantity() {
        return handoverOrderQuantity;
    }

    public int getInboundedTotalQuantity() {
        return inboundedTotalQuantity;
    }

    public int getOnHoldQuantity() {
        return onHoldQuantity;
    }

    public int getPendingQuantity() {
        return pendingQuantity;
    }

    public int getPickUpTotalQuantity() {
        return pickUpTotalQuantity;
    }

    public void setOnHoldQuantity(int onHoldQuantity) {
        this.onHoldQuantity = onHoldQuantity;
    }

    public void setPendingQuantity(int pendingQuantity) {
        this.pendingQuantity = pendingQuantity;
    }

    public void setPickUpTotalQuantity(int pickUpTotalQuantity) {
        this.pickUpTotalQuantity = pickUpTotalQuantity;
    }

    /**
     * Prints the fields in declaration order, for example
     * "PickupTaskOrderCountEvent{pendingQuantity=3, pickUpTotalQuantity=10, ...}".
     */
    @NonNull
    @Override
    public String toString() {
        return "PickupTaskOrderCountEvent{" +
                "pendingQuantity=" + pendingQuantity +
                ", pickUpTotalQuantity=" + pickUpTotalQuantity +
                ", onHoldQuantity=" + onHoldQuantity +
                ", handedOverTotalQuantity=" + handedOverTotalQuantity +
                ", inboundedTotalQuantity=" + inboundedTotalQuantity +
                ", handoverTotalQuantity=" + handoverTotalQuantity +
                ", handoverOnholdQuantity=" + handoverOnholdQuantity +
                ", handoverOrderQuantity=" + handoverOrderQuantity +
                '}';
    }
}
