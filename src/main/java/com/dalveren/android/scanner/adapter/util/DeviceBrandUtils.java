/*
 * Reduces the device's build brand to a small integer code. It takes the brand, or the
 * manufacturer when the brand is empty or "Android", and matches it case-insensitively against
 * known names in a fixed order.
 */
package com.dalveren.android.scanner.adapter.util;

import android.os.Build;
import android.text.TextUtils;

import com.dalveren.sc.logger.api.Logger2;

import java.util.Locale;

public class DeviceBrandUtils {

  public static final String tag = "a";

  public static int getDeviceType() {
    return getBrandCode(getDeviceBrand2());
  }

  public static String getDeviceBrand2() {
    String brand = Build.BRAND;
    if (TextUtils.isEmpty(brand) || "Android".equalsIgnoreCase(brand)) {
      brand = Build.MANUFACTURER;
    }
    String result = "";
    if (!TextUtils.isEmpty(brand)) {
      result = brand;
    }
    Logger2.info(tag, "getDeviceBrand() brand:" + result);
    return result;
  }

  /**
   * Checks run in order and the first hit wins, so a name containing both "Zebra" and "Unitech"
   * yields 10; empty input gives 0 and an unmatched name gives 100.
   */
  public static int getBrandCode(String devName) {
    if (TextUtils.isEmpty(devName)) {
      return 0;
    }
    if (containsIgnoreCase(devName, "Zebra")) {
      return 10;
    }
    if (containsIgnoreCase(devName, "SEUIC") || containsIgnoreCase(devName, "AUTOID")) {
      return 11;
    } else if (containsIgnoreCase(devName, "IWRIST")) {
      return 12;
    } else if (containsIgnoreCase(devName, "idata")) {
      return 13;
    } else if (containsIgnoreCase(devName, "Newland")) {
      return 14;
    } else if (containsIgnoreCase(devName, "EltaLia")) {
      return 15;
    } else if (containsIgnoreCase(devName, "Unitech")) {
      return 16;
    } else {
      return 100;
    }
  }

  public static boolean containsIgnoreCase(String str, String searchStr) {
    if (TextUtils.isEmpty(str)) {
      return false;
    }

    if (TextUtils.isEmpty(searchStr)) {
      return false;
    }

    // Locale.ROOT keeps case mapping independent of the device language, so "idata" still matches
    // under a Turkish locale.
    return str.toUpperCase(Locale.ROOT).contains(searchStr.toUpperCase(Locale.ROOT));
  }
}
