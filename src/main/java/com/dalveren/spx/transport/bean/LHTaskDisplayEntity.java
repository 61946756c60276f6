/*
 * Row-type codes for line-haul task lists: LineHaulTaskInfo reports 0 and LHTaskListHeaderEntity
 * reports 1 from getItemType.
 */
package com.dalveren.spx.transport.bean;

import com.dalveren.spx.base.bean.transport.TransportDisplayEntity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public interface LHTaskDisplayEntity extends MultiItemEntity {

    int ITEM_TYPE_TASK_HEADER = 0;
    int ITEM_TYPE_LIST_HEADER = 1;
    int ITEM_TYPE_BRIEF_TO = 4;
    int ITEM_TYPE_TRIP_TASK = 5;
}
