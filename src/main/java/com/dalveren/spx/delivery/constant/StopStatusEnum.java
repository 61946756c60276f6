/*
 * Pairs the two stop states with their integer codes, 1 for delivering and 2 for on hold or
 * delivered; no method here maps a code back to a constant.
 */
package com.dalveren.spx.delivery.constant;

import com.meituan.robust.ChangeQuickRedirect;

public enum StopStatusEnum {
    DELIVERING(1),
    ON_HOLD_OR_DELIVERED(2);

    public static ChangeQuickRedirect changeQuickRedirect;

    public final int stopStatus;

    StopStatusEnum(int stopStatus) {
        this.stopStatus = stopStatus;
    }

    public int getStopStatus() {
        return stopStatus;
    }

}
