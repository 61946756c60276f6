/*
 * Decides whether the running device falls under one configured rule of OS level, brand and model,
 * each able to act as a wildcard, and carries a reduceHours value for callers to read.
 * containsCurrentDevice requires all three checks to pass.
 */
package com.dalveren.spx.base.bean.config;

import android.os.Build;

import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class ReduceDfpDeviceBean {
  public static ChangeQuickRedirect changeQuickRedirect;

  @SerializedName("sdkInt")
  public int sdkInt;

  @SerializedName("brand")
  public String brand;

  @SerializedName("model")
  public String model;

  @SerializedName("reduceHours")
  public int reduceHours;

  private boolean isOsVersionMatch() {
    // -1 matches any API level; a missing sdkInt key leaves 0, which equals no device's
    // Build.VERSION.SDK_INT.
    if (sdkInt == -1) {
      return true;
    }
    return (sdkInt == Build.VERSION.SDK_INT);
  }

  private boolean isBrandMatch() {
    PatchProxyResult result =
        PatchProxy.proxy(
            new Object[0], this, changeQuickRedirect, false, 10335, new Class[0], boolean.class);
    if (result.isSupported) {
      return (Boolean) result.result;
    }
    // A null brand matches nothing, while the string -1 matches every brand; any other value is
    // compared with Build.BRAND ignoring case.
    if (brand == null) {
      return false;
    }
    if ("-1".equals(brand)) {
      return true;
    }
    return (brand.equalsIgnoreCase(Build.BRAND));
  }

  private boolean isModelMatch() {
    PatchProxyResult result =
        PatchProxy.proxy(
            new Object[0], this, changeQuickRedirect, false, 10336, new Class[0], boolean.class);
    if (result.isSupported) {
      return (Boolean) result.result;
    }
    if (model == null) {
      return false;
    }
    if ("-1".equals(model)) {
      return true;
    }
    return (model.equalsIgnoreCase(Build.MODEL));
  }

  public boolean containsCurrentDevice() {
    PatchProxyResult result =
        PatchProxy.proxy(
            new Object[0], this, changeQuickRedirect, false, 10334, new Class[0], boolean.class);
    if (result.isSupported) {
      return (Boolean) result.result;
    }
    // Short-circuits left to right, so brand and model are not checked once the OS level fails;
    // brand -1, model -1 and sdkInt 30 match every device on API level 30.
    return isOsVersionMatch() && isBrandMatch() && isModelMatch();
  }

  public String getBrand() {
    return brand;
  }

  public String getModel() {
    return model;
  }

  public int getReduceHours() {
    return reduceHours;
  }

  public int getSdkInt() {
    return sdkInt;
  }
}
