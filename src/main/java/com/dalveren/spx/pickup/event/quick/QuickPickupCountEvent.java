/*
 * Event carrying three int counts. The constructor stores its arguments in order: toPickup into
 * firstCount, toHandoverBack into secondCount, and its third argument into thirdCount.
 */
package com.dalveren.spx.pickup.event.quick;

import com.dalveren.sc.common.bean.event.BaseEvent;

public class QuickPickupCountEvent extends BaseEvent {

    public int firstCount;
    public int secondCount;
    public int thirdCount;

    public QuickPickupCountEvent(int toPickup, int toHandoverBack, int firstCount) {
        this.firstCount = toPickup;
        this.secondCount = toHandoverBack;
        this.thirdCount = firstCount;
    }

    public int getSecondCount() {
        return secondCount;
    }

    public int getFirstCount() {
        return firstCount;
    }

    public int getThirdCount() {
        return thirdCount;
    }
}
