/*
 * Handover order states mapped to the numeric codes 1 to 3.
 */
package com.dalveren.spx.pickup.constant;

public enum HandoverOrderStatus {
    PENDING(1),
    ONHOLD(2),
    HANDOVER(3);
    public int type;

    HandoverOrderStatus(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    @Override
    public String toString() {
        return String.valueOf(this.type);
    }
}
