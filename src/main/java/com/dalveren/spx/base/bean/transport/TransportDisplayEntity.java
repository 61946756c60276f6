/*
 * Gives the item type codes, 0 to 5, that list entries report through MultiItemEntity so a
 * multi-type list adapter can choose a layout for each row.
 */
package com.dalveren.spx.base.bean.transport;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public interface TransportDisplayEntity extends MultiItemEntity {
    public static final int ITEM_TYPE_TO_COMPLETE = 0;
    public static final int ITEM_TYPE_GROUP_HEADER_TASK = 1;
    public static final int ITEM_TYPE_GROUP_HEADER_TO = 2;
    public static final int ITEM_TYPE_BRIEF_TASK = 3;
    public static final int ITEM_TYPE_BRIEF_TO = 4;
    public static final int ITEM_TYPE_TRIP_TASK = 5;
}
