/*
 * Assigns a pin style resource to each route sequence number. There are fourteen numbered routes,
 * 0 to 13, plus a separate GRAY entry keyed -1. getAllStyles turns the numbered constants into a
 * lookup map from sequence to style. Like the activity and adapter methods, it first asks
 * PatchProxy whether a patch handles the call, and if so returns that result instead of running
 * its own body.
 */
package com.dalveren.spx.pickup.map.config;

import androidx.annotation.IdRes;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.dalveren.spx.pickup.PickupResourceIds;

import java.util.HashMap;

public enum RouteColorEnum {
  FIRST(0, PickupResourceIds.IconPinC12),
  SECOND(1, PickupResourceIds.IconPinC1),
  THIRD(2, PickupResourceIds.IconPinC15),
  FORTH(3, PickupResourceIds.IconPinC5),
  FIFTH(4, PickupResourceIds.IconPinC18),
  SIXTH(5, PickupResourceIds.IconPinC8),
  SEVENTH(6, PickupResourceIds.IconPinC2),
  EIGHTH(7, PickupResourceIds.IconPinC11),
  NINTH(8, PickupResourceIds.IconPinC17),
  TENTH(9, PickupResourceIds.IconPinC20),
  ELEVENTH(10, PickupResourceIds.IconPinC13),
  TWELFTH(11, PickupResourceIds.IconPinC6),
  THIRTEENTH(12, PickupResourceIds.IconPinC16),
  FOURTEENTH(13, PickupResourceIds.IconPinC19),

  /**
   * GRAY uses sequence -1, outside the 0 to 13 range, and getAllStyles does not add it, so callers
   * must reference it directly.
   */
  GRAY(-1,PickupResourceIds.IconPinGray),
  ;

  /**
   * Passed to PatchProxy.proxy so that a loaded patch can take over getAllStyles.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  /***
   * Route number, sequence number is 0, 1, 2, 3, ....., 13.
   */
  public final int routeSequence;
  /***
   * Reference to style resource
   */
  @IdRes public final int routeStyleId;

  RouteColorEnum(int routeSequence, @IdRes int routeStyleId) {
    this.routeSequence = routeSequence;
    this.routeStyleId = routeStyleId;
  }

  /**
   * @return route sequence number
   */
  public int getRouteSequence() {
    return this.routeSequence;
  }

  /**
   * @return style resource
   */
  public int getRouteStyleId() {
    return this.routeStyleId;
  }

  public static HashMap<Integer, Integer> getAllStyles() {
    PatchProxyResult proxy = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 22616, new Class[0], HashMap.class);
    if (proxy.isSupported) {
      return (HashMap<Integer, Integer>) proxy.result;
    }
    // Builds a new map on each call that the patch does not handle, holding exactly the 14
    // numbered routes. GRAY is left out, so get(-1) or get(14) returns null. Example: key 3 maps
    // to FORTH's IconPinC5.
    HashMap<Integer, Integer> styleMap = new HashMap<>();
    styleMap.put(FIRST.getRouteSequence(), FIRST.getRouteStyleId());
    styleMap.put(SECOND.getRouteSequence(), SECOND.getRouteStyleId());
    styleMap.put(THIRD.getRouteSequence(), THIRD.getRouteStyleId());
    styleMap.put(FORTH.getRouteSequence(), FORTH.getRouteStyleId());
    styleMap.put(FIFTH.getRouteSequence(), FIFTH.getRouteStyleId());
    styleMap.put(SIXTH.getRouteSequence(), SIXTH.getRouteStyleId());
    styleMap.put(SEVENTH.getRouteSequence(), SEVENTH.getRouteStyleId());
    styleMap.put(EIGHTH.getRouteSequence(), EIGHTH.getRouteStyleId());
    styleMap.put(NINTH.getRouteSequence(), NINTH.getRouteStyleId());
    styleMap.put(TENTH.getRouteSequence(), TENTH.getRouteStyleId());
    styleMap.put(ELEVENTH.getRouteSequence(), ELEVENTH.getRouteStyleId());
    styleMap.put(TWELFTH.getRouteSequence(), TWELFTH.getRouteStyleId());
    styleMap.put(THIRTEENTH.getRouteSequence(), THIRTEENTH.getRouteStyleId());
    styleMap.put(FOURTEENTH.getRouteSequence(), FOURTEENTH.getRouteStyleId());
    return styleMap;
  }
}
