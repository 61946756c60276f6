/*
 * View-type codes for delivery list entries, which as MultiItemEntity report one of them through
 * getItemType.
 */
package com.dalveren.spx.base.bean.delivery;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public interface ExpressDisplayEntity extends MultiItemEntity {
  // 快递单
  int ITEM_TYPE_BRIEF_ORDER = 0;
  // 地点+多个快递单的组
  int ITEM_TYPE_BRIEF_GROUP = 2;
  // 智能柜+多个快递单的组
  int ITEM_TYPE_LOCKER_GROUP = 3;
  // 其它司机负责的运单
  int ITEM_MANUAL_GROUPING_OTHER_DRIVER_ORDER = 4;
  // 网点快递员排单头项
  int ITEM_TYPE_FEEDER_HEADER = 5;
  // 网点快递员挂起
  int ITEM_TYPE_FEEDER_ON_HOLD = 6;
  // 多个组（group）的标题，group的条目
  int ITEM_TYPE_GROUP_HEADER = 1;
  // 默认的ViewType
  int DEFAULT_VIEW_TYPE = -255;
}
