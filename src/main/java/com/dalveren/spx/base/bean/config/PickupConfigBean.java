/*
 * Holds pickup feature switches and two integer settings read from JSON through Gson's
 * SerializedName keys, exposed through plain getters. The two hide flags start true while the
 * other fields take Java defaults, and toString may be replaced by a registered patch before the
 * built-in text is produced.
 */
package com.dalveren.spx.base.bean.config;

import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.Serializable;

public class PickupConfigBean implements Serializable {
  /**
   * Static and shared by all instances; when it holds a redirect that PatchProxy reports as
   * supported, toString returns the patched result instead of its own text.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  @SerializedName("pickup_contact_valid_interval")
  public int pickupContactValidInterval;

  /**
   * Initialized to true, so when Gson builds the bean through the implicit no-argument constructor
   * and the payload lacks this key, transfer stays hidden; the same holds for the handover flag
   * below.
   */
  @SerializedName("app_hide_transfer")
  public boolean isHideTransfer = true;

  @SerializedName("app_hide_handover")
  public boolean isHideHandover = true;

  @SerializedName("app_show_navigation")
  public boolean showPickupNavigation;

  @SerializedName("app_show_display_map")
  public boolean showPickupDisplayMap;

  @SerializedName("enable_pickup_tag")
  public boolean enablePickupTag;

  @SerializedName("br_stop_grayscale_switch")
  public boolean showStopInTrip;

  @SerializedName("br_handover_task_page_count")
  public int handoverTaskPageCount;

  @SerializedName("sea_display_trip")
  public boolean seaDisplayTrip;

  public int getHandoverTaskPageCount() {
    return handoverTaskPageCount;
  }

  public int getPickupContactValidInterval() {
    return pickupContactValidInterval;
  }

  /**
   * Only pickupContactValidInterval has a setter; every other field changes only through direct
   * field access or deserialization.
   */
  public void setPickupContactValidInterval(int pickupContactValidInterval) {
    this.pickupContactValidInterval = pickupContactValidInterval;
  }

  public boolean isHideTransfer() {
    return isHideTransfer;
  }

  public boolean isHideHandover() {
    return isHideHandover;
  }

  public boolean isShowPickupNavigation() {
    return showPickupNavigation;
  }

  public boolean isShowPickupDisplayMap() {
    return showPickupDisplayMap;
  }

  public boolean isEnablePickupTag() {
    return enablePickupTag;
  }

  public boolean showStopInTrip() {
    return showStopInTrip;
  }

  public boolean isSeaDisplayTrip() {
    return seaDisplayTrip;
  }

  @Override
  public String toString() {
    PatchProxyResult result =
        PatchProxy.proxy(
            new Object[0], this, changeQuickRedirect, false, 10302, new Class[0], String.class);
    if (result.isSupported) {
      return (String) result.result;
    }
    // Labels use the Java field names, not the JSON keys, so showStopInTrip appears under that
    // name rather than as br_stop_grayscale_switch.
    return "PickupConfigBean{"
        + "pickupContactValidInterval="
        + pickupContactValidInterval
        + ", isHideTransfer="
        + isHideTransfer
        + ", isHideHandover="
        + isHideHandover
        + ", showPickupNavigation="
        + showPickupNavigation
        + ", showPickupDisplayMap="
        + showPickupDisplayMap
        + ", enablePickupTag="
        + enablePickupTag
        + ", showStopInTrip="
        + showStopInTrip
        + ", handoverTaskPageCount="
        + handoverTaskPageCount
        + ", seaDisplayTrip="
        + seaDisplayTrip
        + '}';
  }
}
