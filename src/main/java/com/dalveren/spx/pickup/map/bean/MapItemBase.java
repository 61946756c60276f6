/*
 * Base class for adapter list items, whose item types are TRIP, TASK and STOP.
 */
package com.dalveren.spx.pickup.map.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public abstract class MapItemBase implements MultiItemEntity {
  public static final int TRIP = 0;
  public static final int TASK = 1;
  public static final int STOP = 2;
}
