/*
 * Row type for the pending-locker list: getItemType selects the order or locker-name layout, and
 * dividers show unless hideDivider is overridden.
 */
package com.dalveren.spx.delivery.ui.activity.transfer.grab;

import android.os.Parcelable;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;

public interface PendingLockerInfo extends MultiItemEntity, Serializable, Parcelable {
    int ITEM_ORDER_INFO = 0;
    int ITEM_LOCKER_NAME = 1;

    default boolean hideDivider() {
        return false;
    }
}
