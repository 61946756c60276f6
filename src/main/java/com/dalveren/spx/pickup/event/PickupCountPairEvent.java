/*
 * Event carrying two int counts that are set together in the constructor. The class gives them no
 * meaning beyond the names firstCount and secondCount.
 */
package com.dalveren.spx.pickup.event;

import com.dalveren.sc.common.bean.event.BaseEvent;

public class PickupCountPairEvent extends BaseEvent {

    public int firstCount;

    public int secondCount;

    public PickupCountPairEvent(int firstCount, int secondCount) {
        this.firstCount = firstCount;
        this.secondCount = secondCount;
    }

    public int getSecondCount() {
        return secondCount;
    }

    public int getFirstCount() {
        return firstCount;
    }
}
