/*
 * Item-type codes for a multi-item list: date rows on the main layer, task, trip and stop header
 * rows beneath.
 */
package com.dalveren.spx.merge.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public interface MergeTaskItemEntity extends MultiItemEntity {

    // main layer
    int ITEM_DATE_TIME = 0;

    // second layer
    int ITEM_TASK_INFO = 1;
    int ITEM_TRIP_HEADER = 2;
    int ITEM_STOP_HEADER = 3;


}
