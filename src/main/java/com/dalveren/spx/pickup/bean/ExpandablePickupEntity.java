/*
 * Lists item-type codes 1 through 7 that multi-type list entities return through MultiItemEntity,
 * so an adapter can tell the kinds of item apart.
 */
package com.dalveren.spx.pickup.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public interface ExpandablePickupEntity extends MultiItemEntity {
    int TYPE_LEVEL_CHILD = 1;
    int TYPE_LEVEL_TEMPORARILY = 2;
    int TYPE_LEVEL_DROP_OFF = 3;
    int TYPE_TRIP_HEADER_INFO = 4;
    //始发到停车的station 段信息item type
    int TYPE_STOP_HEADER_INFO = 5;
    //br temporarily station 细分item type
    int TYPE_BR_STOP_HEADER_INFO = 6;
    int TYPE_BR_TRIP_NOT_START_ITEM = 7;
}
