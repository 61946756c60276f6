/*
 * Describes a trip header row in the pickup list. It carries the trip id, group number and stop
 * count, fixed at construction, plus a pickup quantity and a display type that can be set later.
 * The row reports item type 4 and level 6. It never expands: isExpanded is always false,
 * setExpanded ignores its argument, and getSubItems hands back a fresh empty list unless the
 * Robust patch proxy supplies one.
 */
package com.dalveren.spx.pickup.bean.smartpickup;

import com.chad.library.adapter.base.entity.IExpandable;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.dalveren.spx.base.manager.SyncItemDefaults;
import com.dalveren.spx.pickup.bean.PickupTaskDetailBean;

import java.util.ArrayList;
import java.util.List;

public class TripHeaderInfo extends PickupTaskDetailBean implements IExpandable<PickupTaskDetailBean> {
  public static ChangeQuickRedirect changeQuickRedirect;
  public final long tripId;
  public final long tripGroupNumber;
  public final long tripStopQuantity;
  /**
   * Not a constructor argument. It stays 0 until setTripPupQuantity is called.
   */
  public long tripPupQuantity;
  /**
   * Defaults to the stops display. setDisplayType does not check that a value is one of the three
   * constants below.
   */
  public int displayType = DISPLAY_TYPE_TRIP_STOPS;

  public static final int DISPLAY_TYPE_TRIP_STOPS = 1;

  public static final int DISPLAY_TYPE_TRIP_PUPS = 2;

  public static final int DISPLAY_TYPE_TRIP_ONLY = 3;

  /**
   * The arguments come in the order id, stop count, group number, which differs from the field
   * order. Swapped long arguments still compile.
   */
  public TripHeaderInfo(long tripId, long tripStopQuantity, long tripGroupNumber) {
    this.tripId = tripId;
    this.tripGroupNumber = tripGroupNumber;
    this.tripStopQuantity = tripStopQuantity;
  }

  public int getDisplayType() {
    return displayType;
  }

  public long getGroupNumber() {
    return tripGroupNumber;
  }

  @Override
  public List<PickupTaskDetailBean> getSubItems() {
    PatchProxyResult proxy =
            PatchProxy.proxy(
                    new Object[]{},
                    this,
                    changeQuickRedirect,
                    false,
                    21905,
                    new Class[]{},
                    List.class);
    if (proxy.isSupported) {
      return (List<PickupTaskDetailBean>) proxy.result;
    }
    // Returns a new list on each call, so anything a caller adds to it is not kept.
    return new ArrayList<>();
  }

  @Override
  public int getTripId() {
    // The cast keeps only the low 32 bits of the long id.
    return (int) tripId;
  }

  public long getTripPupQuantity() {
    return tripPupQuantity;
  }

  public long getTripStopQuantity() {
    return tripStopQuantity;
  }

  public void setDisplayType(int displayType) {
    this.displayType = displayType;
  }

  public void setTripPupQuantity(long tripPupQuantity) {
    this.tripPupQuantity = tripPupQuantity;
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

  @Override
  public int getItemType() {
    return 4;
  }

  @Override
  public int getLevel() {
    // The level is 6 while the item type is 4.
    return 6;
  }
}
