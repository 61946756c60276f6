/*
 * Describes a placeholder row carrying a trip's start time as a string, for a trip that has not
 * started yet. It reports item type 7 and level 6. It has no children: getSubItems returns null,
 * isExpanded is always false, and setExpanded ignores its argument. Unlike the other rows, it does
 * not go through the patch proxy.
 */
package com.dalveren.spx.pickup.bean.smartpickup;

import com.chad.library.adapter.base.entity.IExpandable;
import com.dalveren.spx.base.manager.SyncItemDefaults;
import com.dalveren.spx.pickup.bean.PickupTaskDetailBean;

import java.util.List;

public class TripNotStartInfo extends PickupTaskDetailBean implements IExpandable<PickupTaskDetailBean> {
  public String tripStartTime;

  public TripNotStartInfo(String tripStartTime) {
    this.tripStartTime = tripStartTime;
  }

  @Override
  public int getItemType() {
    return 7;
  }

  @Override
  public String getTripStartTime() {
    return tripStartTime;
  }

  @Override
  public int getLevel() {
    return 6;
  }

  @Override
  public List<PickupTaskDetailBean> getSubItems() {
    // Returns null rather than an empty list, so callers must check for null before iterating.
    return null;
  }

  @Override
  public boolean isExpanded() {
    return false;
  }

  @Override
  public void setExpanded(boolean expanded) {
    // do nothing
  }

  @Override
  public long getFreezeTimeInMills() {
    return SyncItemDefaults.getDefaultFreezeTime(this);
  }
}
