/*
 * Event type that declares no fields of its own beyond those of BaseEvent.
 */
package com.dalveren.spx.pickup.event.quick;

import com.dalveren.sc.common.bean.event.BaseEvent;

public class QuickPickupStatusEvent extends BaseEvent {
    public QuickPickupStatusEvent(int statusToIgnored, int statusToHandover) {
    }
}
