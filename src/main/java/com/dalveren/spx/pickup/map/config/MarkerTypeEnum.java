/*
 * Pairs each map marker kind with a fixed integer code and a drawable resource for its pin. The
 * four constants are immutable, and both getters just return the values passed to the constructor.
 */
package com.dalveren.spx.pickup.map.config;

import androidx.annotation.IdRes;

import com.meituan.robust.ChangeQuickRedirect;
import com.dalveren.spx.pickup.DrawableRes2;

public enum MarkerTypeEnum {

  /**
   * Hub
   */
  HUB(0, DrawableRes2.ic_pin_hub),
  /**
   * Pending
   */
  ORDERED_MARKER(1, DrawableRes2.ic_pickup_pin_pending_selector),
  /**
   * Marker without sequence
   */
  UNORDERED_MARKER(2, DrawableRes2.ic_pickup_pin_without_sequence_selector),
  /**
   * Completed
   */
  COMPLETE_MARKER(3, DrawableRes2.ic_pickup_pin_complete_selector);

  public static ChangeQuickRedirect changeQuickRedirect;

  /**
   * marker type
   */
  public final int markerType;
  /**
   * marker style
   */
  @IdRes
  public final int markerRes;

  /**
   * Codes run from 0 to 3 in declaration order, so markerType matches ordinal() for every
   * constant.
   */
  MarkerTypeEnum(int markerType, @IdRes int markerRes) {
    this.markerType = markerType;
    this.markerRes = markerRes;
  }


  public int getMarkerRes(){
    return this.markerRes;
  }

  public int getMarkerType(){
     return this.markerType;
  }
}
