/*
 * Checks whether the running device matches one configured brand and OS level, each with -1 as a
 * wildcard; both checks are public, so callers can also run them separately.
 */
package com.dalveren.spx.base.bean.config;

import android.os.Build;

import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class VideoRecordBrandVersionBean {
  public static ChangeQuickRedirect changeQuickRedirect;

  @SerializedName("sdkInt")
  public int sdkInt;

  @SerializedName("brand")
  public String brand;

  public boolean isOsVersionMatch() {
    if (sdkInt == -1) {
      return true;
    }
    return (sdkInt == Build.VERSION.SDK_INT);
  }

  public boolean isBrandMatch() {
    PatchProxyResult result =
        PatchProxy.proxy(
            new Object[0], this, changeQuickRedirect, false, 10339, new Class[0], boolean.class);
    if (result.isSupported) {
      return (Boolean) result.result;
    }
    // Null never matches and -1 matches every brand; any other value is compared with Build.BRAND
    // ignoring case.
    if (brand == null) {
      return false;
    }
    if ("-1".equals(brand)) {
      return true;
    }
    return (brand.equalsIgnoreCase(Build.BRAND));
  }

  public boolean containsCurrentDevice() {
    PatchProxyResult result =
        PatchProxy.proxy(
            new Object[0], this, changeQuickRedirect, false, 10338, new Class[0], boolean.class);
    if (result.isSupported) {
      return (Boolean) result.result;
    }
    // Brand is checked first, so the OS level is skipped on a brand mismatch; sdkInt -1 with brand
    // -1 matches every device.
    return isBrandMatch() && isOsVersionMatch();
  }

  public String getBrand() {
    return brand;
  }

  public int getSdkInt() {
    return sdkInt;
  }
}
