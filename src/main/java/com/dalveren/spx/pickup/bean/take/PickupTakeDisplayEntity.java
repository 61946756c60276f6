/*
 * Row-type codes for the pickup take list, plus isHeader so list code can tell header rows from
 * order rows.
 */
package com.dalveren.spx.pickup.bean.take;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public interface PickupTakeDisplayEntity extends MultiItemEntity {
    int ITEM_TYPE_TYPE_HEADER = 1;
    int ITEM_TYPE_ORDER_SHOPEE = 2;
    int ITEM_TYPE_ORDER_NON_SHOPEE = 3;
    int ITEM_TYPE_TYPE_BOLD_HEADER = 4;
    int ITEM_TYPE_TYPE_CHECKABLE_HEADER = 5;

    boolean isHeader();
}
