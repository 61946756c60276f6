/*
 * Pairs each kind of map pin with its integer stop type and its pin drawable, which getStopType
 * and getStopIconRes return unchanged.
 */
package com.dalveren.spx.delivery.constant;

import androidx.annotation.IdRes;

import com.meituan.robust.ChangeQuickRedirect;
import com.dalveren.spx.delivery.R;

public enum StopTypeEnum {
    HUB(0, R.drawable.ic_pin_hub),
    STOP(1, R.drawable.ic_pin_stop),
    ORDER(2, R.drawable.ic_pin_order),
    /**
     * Uses -1, outside the 0 to 5 range of the other constants, so its code cannot match any of
     * theirs.
     */
    CLUSTER_ORDER(-1, R.drawable.ic_pin_order_cluster),
    SERVICE_POINT(3, R.drawable.ic_pin_order_sp),
    LOCKER(4, R.drawable.ic_pin_order_locker),
    SAME_BUYER(5, R.drawable.ic_pin_group);

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * stop type
     */
    public final int stopType;
    @IdRes
    public final int stopIconRes;

    StopTypeEnum(int stopType, int stopIconRes) {
        this.stopType = stopType;
        this.stopIconRes = stopIconRes;
    }

    public int getStopIconRes() {
        return stopIconRes;
    }

    public int getStopType() {
        return stopType;
    }

}
