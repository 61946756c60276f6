/*
 * Handover types with fixed numeric codes 1 to 5, read through the final type field or getType.
 */
package com.dalveren.spx.pickup.constant;

public enum HandoverType {
    HANDOVER_TYPE_BY_TASK(1),
    @Deprecated
    HANDOVER_TYPE_BY_ORDER(2),
    HANDOVER_TYPE_SKIP(3),
    HANDOVER_TYPE_HAND_SHAKE(4),
    HANDOVER_TYPE_DRIVER_TO_STATION(5);

    public final int type;

    HandoverType(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
