/*
 * Wraps a list of pickup trips, read by Gson from the "list" key, and defines equality and hashing
 * over it. When AppEnvironment.isVariantA2() is true, two instances are equal when their sorted
 * trip ids match, so trip order and every other trip field are ignored. Otherwise the raw lists
 * are compared element by element. hashCode follows the same switch, so equal instances hash alike
 * as long as the flag does not change between calls. Each non-trivial method first asks the Robust
 * patch proxy and returns the patched result when the proxy supports the call.
 */
package com.dalveren.spx.pickup.bean.smartpickup;

import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.dalveren.spx.base.bean.pickup.PickupTripInfo;
import com.dalveren.spx.base.constant.AppEnvironment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

public class PickupTripOverviewInfo {
  public static ChangeQuickRedirect changeQuickRedirect;
  @SerializedName("list")
  public List<PickupTripInfo> list;

  public PickupTripOverviewInfo(List<PickupTripInfo> tripInfoList) {
    this.list = tripInfoList;
  }

  /**
   * Copies each trip's id into a new list and sorts it ascending, so ids 7, 3, 5 become [3, 5, 7].
   * Duplicate ids are kept. Callers pass getList(), so trips is never null here.
   */
  private List<Long> getTripIds(List<PickupTripInfo> trips) {
    PatchProxyResult proxy =
        PatchProxy.proxy(
            new Object[] {trips},
            this,
            changeQuickRedirect,
            false,
            21898,
            new Class[] {List.class},
            List.class);
    if (proxy.isSupported) {
      return (List<Long>) proxy.result;
    }
    List<Long> tripIds = new ArrayList<>();

    for (PickupTripInfo trip : trips) {
      tripIds.add(trip.getTripId());
    }

    Collections.sort(tripIds);

    return tripIds;
  }

  @Override
  public boolean equals(Object obj) {
    PatchProxyResult proxy =
        PatchProxy.proxy(
            new Object[] {obj},
            this,
            changeQuickRedirect,
            false,
            21897,
            new Class[] {Object.class},
            Boolean.TYPE);
    if (proxy.isSupported) {
      return (boolean) proxy.result;
    }
    // The exact class check means a subclass instance is never equal to this one.
    if (this == obj) {
      return true;
    } else if (obj == null || obj.getClass() != PickupTripOverviewInfo.class) {
      return false;
    }

    PickupTripOverviewInfo other = (PickupTripOverviewInfo) obj;

    // Two overviews holding the same trips in a different order are equal on this branch.
    if (AppEnvironment.isVariantA2()) {
      return Objects.equals(getTripIds(this.getList()), getTripIds(other.getList()));
    }

    // This reads the raw field, not getList(), so a null list equals only another null list and is
    // not equal to an empty one.
    return Objects.equals(this.list, other.list);
  }

  public List<PickupTripInfo> getList() {
    PatchProxyResult proxy =
        PatchProxy.proxy(
            new Object[] {},
            this,
            changeQuickRedirect,
            false,
            21896,
            new Class[] {},
            List.class);
    if (proxy.isSupported) {
      return (List<PickupTripInfo>) proxy.result;
    }
    // A null field becomes the immutable empty list. Callers can iterate without a null check but
    // cannot add to the result.
    return list == null ? Collections.emptyList() : list;
  }

  @Override
  public int hashCode() {
    PatchProxyResult proxy =
        PatchProxy.proxy(
            new Object[] {},
            this,
            changeQuickRedirect,
            false,
            21899,
            new Class[] {},
            Integer.TYPE);
    if (proxy.isSupported) {
      return (int) proxy.result;
    }
    // Objects.hash over a single value gives 31 plus that value's hash, or 31 for null. The value
    // is picked by the same flag as in equals.
    return Objects.hash(AppEnvironment.isVariantA2() ? getTripIds(getList()) : list);
  }
}
