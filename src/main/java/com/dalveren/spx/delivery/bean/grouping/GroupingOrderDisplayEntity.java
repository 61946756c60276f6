/*
 * Contract for grouping list rows: getItemType returns 1 for group name rows or 2 for order rows,
 * and each row carries a locker flag and an isSpGroup flag.
 */
package com.dalveren.spx.delivery.bean.grouping;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public interface GroupingOrderDisplayEntity extends MultiItemEntity {

    int ITEM_TYPE_GROUPING_NAME_ENTITY = 1;//分组名
    int ITEM_TYPE_GROUP_ORDER_ENTITY = 2;//订单

    boolean isLockerGroup();
    boolean isSpGroup();

    void setLockerGroup(boolean lockerGroup);
    void setSpGroup(boolean SpGroup);
}
