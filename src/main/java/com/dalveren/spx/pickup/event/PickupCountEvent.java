package com.dalveren.spx.pickup.event;

import com.dalveren.sc.common.bean.event.BaseEvent;

public class PickupCountEvent extends BaseEvent {

    public PickupCountEvent(int toPickup) {
        // toPickup goes to BaseEvent as its second argument, with 0 as the first.
        super(0, toPickup);
    }
}
