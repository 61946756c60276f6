/*
 * Event carrying a single pending-quantity count. The count is set once in the constructor and can
 * be read through the public field or its getter.
 */
package com.dalveren.spx.pickup.event;

import com.dalveren.sc.common.bean.event.BaseEvent;

import java.io.Serializable;

public class HandShakeTaskCountEvent extends BaseEvent implements Serializable {
    public int pendingQuantity;

    public HandShakeTaskCountEvent(int pendingQuantity) {
        this.pendingQuantity = pendingQuantity;
    }

    public int getPendingQuantity() {
        return pendingQuantity;
    }
}
