/*
 * List entry for a multi-type adapter. It carries an order-group header, an adjustment entry and
 * the view type that the adapter reads through getItemType. The getters mark both objects as
 * possibly null.
 */
package com.dalveren.spx.home.biz.incentive;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public final class ServiceFeeListItem implements MultiItemEntity {

    public final int itemType;

    public final DailyDetailsOrderGroup header;

    public final AdjustmentInfo content;

    /**
     * Stores the values without checks. Nothing ties the type to which of the two objects is
     * present.
     */
    public ServiceFeeListItem(DailyDetailsOrderGroup group, AdjustmentInfo info, int type) {
        this.header = group;
        this.content = info;
        this.itemType = type;
    }

    @Nullable
    public final AdjustmentInfo getContent() {
        return content;
    }

    @Nullable
    public final DailyDetailsOrderGroup getHeader() {
        return header;
    }

    @Override
    public int getItemType() {
        return itemType;
    }
}
