/*
 * Describes one stop row in an expandable trip list: its trip, its position in the trip, its
 * address and coordinates, and a pickup window string, all fixed at construction. The child rows
 * and the expanded flag are mutable and are set through the adapter's IExpandable methods.
 * getOrderCount totals the pending order quantities of the child rows. The row's item type, and so
 * its level, depends on whether the station feature is enabled. Patched methods return the Robust
 * proxy's result when the proxy supports the call.
 */
package com.dalveren.spx.pickup.bean.smartpickup;

import com.chad.library.adapter.base.entity.IExpandable;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.dalveren.spx.base.manager.SyncItemDefaults;
import com.dalveren.spx.pickup.bean.PickupTaskDetailBean;
import com.dalveren.spx.pickup.helper.PickupTripHelper;

import java.util.List;

public class StopHeaderInfo extends PickupTaskDetailBean
    implements IExpandable<PickupTaskDetailBean> {
  public static ChangeQuickRedirect changeQuickRedirect;
  /**
   * Stored as a long, but getTripId narrows it to int.
   */
  public final long tripId;
  public final long tripGroupNumber;
  public final boolean isRelatedTrip;
  public final long stopSequence;
  public final String address;
  public final double lat;
  public final double lng;
  public final long stopPupQuantity;
  /**
   * Holds the expanded state for isExpanded and setExpanded, despite its name. Starts collapsed.
   */
  public boolean mExpandable = false;
  /**
   * Stays null until setSubItems is called, and the list passed in is kept as given. Methods that
   * iterate it check for null first.
   */
  public List<PickupTaskDetailBean> mSubItems;
  public String displayPickupWindow;

  public StopHeaderInfo(
      boolean isRelatedTrip,
      long tripId,
      long tripGroupNumber,
      long stopSequence,
      long stopPupQuantity,
      String address,
      double lat,
      double lng,
      String displayPickupWindow) {
    this.isRelatedTrip = isRelatedTrip;
    this.stopSequence = stopSequence;
    this.stopPupQuantity = stopPupQuantity;
    this.tripId = tripId;
    this.tripGroupNumber = tripGroupNumber;
    this.address = address;
    this.lat = lat;
    this.lng = lng;
    this.displayPickupWindow = displayPickupWindow;
  }

  /**
   * True only for a non-null, non-empty child list.
   */
  private boolean hasSubItem() {
    PatchProxyResult proxy =
        PatchProxy.proxy(
            new Object[] {}, this, changeQuickRedirect, false, 21902, new Class[] {}, Boolean.TYPE);
    if (proxy.isSupported) {
      return (boolean) proxy.result;
    }
    return mSubItems != null && !mSubItems.isEmpty();
  }

  public String getAddress() {
    return address;
  }

  @Override
  public String getDisplayPickupWindow() {
    return displayPickupWindow;
  }

  @Override
  public int getItemType() {
    PatchProxyResult proxy =
        PatchProxy.proxy(
            new Object[] {}, this, changeQuickRedirect, false, 21900, new Class[] {}, Integer.TYPE);
    if (proxy.isSupported) {
      return (int) proxy.result;
    }
    // Gives 6 when PickupTripHelper.isStationFeatureEnabled() is true and 5 otherwise. The result
    // is read on every call, so it follows the flag's current value.
    return PickupTripHelper.isStationFeatureEnabled() ? 6 : 5;
  }

  public double getLat() {
    return lat;
  }

  @Override
  public int getLevel() {
    PatchProxyResult proxy =
        PatchProxy.proxy(
            new Object[] {}, this, changeQuickRedirect, false, 21901, new Class[] {}, Integer.TYPE);
    if (proxy.isSupported) {
      return (int) proxy.result;
    }
    // The level equals the item type, so it is 6 or 5 under the same flag.
    return getItemType();
  }

  public double getLng() {
    return lng;
  }

  /**
   * Sums getPendingOrderQuantity over the child rows. For example, children with 2, 0 and 3
   * pending orders give 5. A null or empty child list gives 0. stopPupQuantity is not used here.
   */
  public long getOrderCount() {
    PatchProxyResult proxy =
        PatchProxy.proxy(new Object[] {}, this, changeQuickRedirect, false, 21904, new Class[] {}, Long.TYPE);
    if (proxy.isSupported) {
      return (long) proxy.result;
    }
    long count = 0;
    if (mSubItems != null && !mSubItems.isEmpty()) {
      for (PickupTaskDetailBean subItem : mSubItems) {
        count += subItem.getPendingOrderQuantity();
      }
    }
    return count;
  }

  public long getStopPupQuantity() {
    return stopPupQuantity;
  }

  @Override
  public long getStopSequence() {
    return stopSequence;
  }

  @Override
  public List<PickupTaskDetailBean> getSubItems() {
    // Returns the stored list itself, which may be null. Callers that modify it change this row's
    // children.
    return mSubItems;
  }

  @Override
  public long getTripGroupNumber() {
    return tripGroupNumber;
  }

  @Override
  public int getTripId() {
    // The cast keeps only the low 32 bits, so 2147483648 becomes -2147483648.
    return (int) tripId;
  }

  @Override
  public boolean isExpanded() {
    return mExpandable;
  }

  @Override
  public boolean isRelatedTrip() {
    return isRelatedTrip;
  }

  @Override
  public void setExpanded(boolean expanded) {
    this.mExpandable = expanded;
  }

  public void setSubItems(List<PickupTaskDetailBean> subItems) {
    this.mSubItems = subItems;
  }

  public int size() {
    PatchProxyResult proxy =
        PatchProxy.proxy(new Object[] {}, this, changeQuickRedirect, false, 21903, new Class[] {}, Integer.TYPE);
    if (proxy.isSupported) {
      return (int) proxy.result;
    }
    // Returns 0 when the child list is null or empty.
    return hasSubItem() ? mSubItems.size() : 0;
  }

  @Override
  public long getFreezeTimeInMills() {
    // Delegates to SyncItemDefaults, passing this row.
    return SyncItemDefaults.getDefaultFreezeTime(this);
  }
}
