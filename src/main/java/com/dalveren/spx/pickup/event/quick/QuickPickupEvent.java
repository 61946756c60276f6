/*
 * Event type that declares no fields, so only its class distinguishes it.
 */
package com.dalveren.spx.pickup.event.quick;

import com.dalveren.sc.common.bean.event.BaseEvent;

public class QuickPickupEvent extends BaseEvent {
}
