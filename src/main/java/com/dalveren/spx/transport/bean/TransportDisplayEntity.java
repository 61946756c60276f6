/*
 * Row-type codes for transport lists; the six values 0 to 5 are distinct, so each can map to
 * exactly one layout.
 */
package com.dalveren.spx.transport.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public interface TransportDisplayEntity extends MultiItemEntity {
    int ITEM_TYPE_TO_COMPLETE = 0;
    int ITEM_TYPE_GROUP_HEADER_TASK = 1;
    int ITEM_TYPE_GROUP_HEADER_TO = 2;
    int ITEM_TYPE_BRIEF_TASK = 3;
    int ITEM_TYPE_BRIEF_TO = 4;
    int ITEM_TYPE_TRIP_TASK = 5;
}
