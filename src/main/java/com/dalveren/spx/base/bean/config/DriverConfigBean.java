/*
 * Holds driver settings read from JSON by Gson: a rating flag, two flags for hiding performance,
 * and a district list. getDriverDistrict is the only getter with logic: it replaces a missing list
 * with an empty one, so callers never get null from it. As in the sibling beans, both
 * getDriverDistrict and toString first offer the call to the Robust PatchProxy.
 */
package com.dalveren.spx.base.bean.config;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.Serializable;
import java.util.Collections;
import java.util.List;

public class DriverConfigBean implements Serializable {
  public static ChangeQuickRedirect changeQuickRedirect;

  @SerializedName("rating_system_apollo")
  public boolean isDriverRatingEnable;

  @SerializedName("district_conf")
  public List<ConfigType> driverDistrict;

  @SerializedName("is_hide_delivery_performance")
  public boolean hideDeliveryPerformance;

  @SerializedName("is_hide_pickup_performance")
  public boolean hidePickupPerformance;

  /**
   * For JSON without "district_conf", or after setDriverDistrict(null), the field is null and
   * Collections.emptyList() comes back; that list is immutable, so adding to it throws
   * UnsupportedOperationException. Otherwise the stored list itself is returned, and edits to it
   * change the bean. A supported PatchProxy result takes precedence over both.
   */
  @NonNull
  @SuppressWarnings("unchecked")
  public List<ConfigType> getDriverDistrict() {
    PatchProxyResult result =
        PatchProxy.proxy(
            new Object[0], this, changeQuickRedirect, false, 10251, new Class[0], List.class);
    if (result.isSupported) {
      return (List<ConfigType>) result.result;
    }
    if (driverDistrict == null) {
      return Collections.emptyList();
    }
    return driverDistrict;
  }

  public boolean isDriverRatingEnable() {
    return isDriverRatingEnable;
  }

  public boolean isHideDeliveryPerformance() {
    return hideDeliveryPerformance;
  }

  public boolean isHidePickupPerformance() {
    return hidePickupPerformance;
  }

  public void setDriverDistrict(List<ConfigType> driverDistrict) {
    this.driverDistrict = driverDistrict;
  }

  @Override
  @NonNull
  public String toString() {
    PatchProxyResult result =
        PatchProxy.proxy(
            new Object[0], this, changeQuickRedirect, false, 10252, new Class[0], String.class);
    if (result.isSupported) {
      return (String) result.result;
    }
    String cls = "DriverConfigBean";
    // Prints the raw field, so a missing list shows as "driverDistrict=null" even though the
    // getter returns an empty list.
    return cls
        + '{'
        + "driverDistrict="
        + driverDistrict
        + ", isDriverRatingEnable="
        + isDriverRatingEnable
        + ", hideDeliveryPerformance="
        + hideDeliveryPerformance
        + ", hidePickupPerformance="
        + hidePickupPerformance
        + '}';
  }
}
