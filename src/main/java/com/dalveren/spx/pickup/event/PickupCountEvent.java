package com.dalveren.spx.pickup.event;

import com.dalveren.sc.common.bean.event.BaseEvent;

public class PickupCountEvent extends BaseEvent {

    public PickupCountEvent(int toPickup) {
        // toPickup goes to BaseEvent as its second argument, with 0 as the first.
        super(0, toPickup);
    }

    public int pendingCount;
    public int inboundedCount;

    /** A quick pickup task's counts: its parcels not yet inbounded and those inbounded. */
    public PickupCountEvent(int pendingCount, int inboundedCount) {
        this.pendingCount = pendingCount;
        this.inboundedCount = inboundedCount;
    }

    public int getPendingCount() {
        return pendingCount;
    }

    public int getInboundedCount() {
        return inboundedCount;
    }
}
