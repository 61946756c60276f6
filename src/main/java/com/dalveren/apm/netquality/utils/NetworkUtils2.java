/*
 * Static helpers for querying telephony and connectivity state. The network-info getters first
 * pass hasNetworkStatePermission, then obtain a ConnectivityManager from the given context, and
 * turn a missing permission, a missing service or an exception from the query into null, so
 * callers must handle null. getNetTypeFromSubtype turns a TelephonyManager subtype into a NetType
 * and is the path NetworkTypeResolver uses for mobile links. Permission state lives in a static
 * field that caches only a granted result.
 */
package com.dalveren.apm.netquality.utils;

import android.Manifest;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

import com.dalveren.apm.base.ApmGlobal;
import com.dalveren.apm.base.utils.PermissionChecker;
import com.dalveren.apm.base.utils.SdkVersion;
import com.dalveren.apm.netquality.status.NetType;

import kotlin.jvm.JvmStatic;

public final class NetworkUtils2 {

  /**
   * Once true, hasNetworkStatePermission returns it without asking PermissionChecker again; while
   * false, every call repeats the check.
   */
  public static boolean cachedPermissionGranted;

  public static final NetworkUtils2 INSTANCE = new NetworkUtils2();

  @JvmStatic
  public static final String getSimOperatorName(Context context) {
    TelephonyManager telephonyManager =
        (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
    // getSystemService can return null, in which case the operator name is null too.
    if (telephonyManager != null) {
      return telephonyManager.getSimOperatorName();
    }

    return null;
  }

  // bit 0 of mask set: use the application context instead of the given one
  public static NetworkInfo getActiveNetworkInfoWithDefaults(Context context,
      int mask, Object unused) {
    // The third argument is ignored; e.g. mask 1 queries through the application context, mask 0
    // through the caller's context.
    Context targetContext = (mask & 1) != 0 ? ApmGlobal.INSTANCE.getAppContext() : context;

    return getActiveNetworkInfo(targetContext);
  }

  @JvmStatic
  public static final NetworkInfo getActiveNetworkInfo(Context context) {
    if (!INSTANCE.hasNetworkStatePermission()) {
      return null;
    }

    ConnectivityManager connectivityManager = INSTANCE.getConnectivityManager(context);
    if (connectivityManager == null) {
      return null;
    }

    NetworkInfo networkInfo = null;
    // Exceptions from the platform call are swallowed and reported as null, the same result as a
    // missing permission.
    try {
      networkInfo = connectivityManager.getActiveNetworkInfo();
    } catch (Exception e) {
      // ignore
    }

    return networkInfo;
  }

  @JvmStatic
  public static final NetworkInfo getNetworkInfo(Context context, Network network) {
    if (!INSTANCE.hasNetworkStatePermission()) {
      return null;
    }

    ConnectivityManager connectivityManager = INSTANCE.getConnectivityManager(context);
    if (connectivityManager == null) {
      return null;
    }

    // getNetworkInfo(Network) exists from API level 21, so older releases get null without calling
    // it; here any Throwable is caught, not just Exception.
    if (!SdkVersion.isAtLeastLollipop()) {
      return null;
    }

    NetworkInfo networkInfo = null;
    try {
      networkInfo = connectivityManager.getNetworkInfo(network);
    } catch (Throwable throwable) {
      // ignore
    }
    return networkInfo;
  }

  @JvmStatic
  public static final NetType getNetTypeFromSubtype(int subtype) {
    NetType netType;
    // Subtype 18 counts as 4G and subtype 20 as 5G; any value not listed, including
    // NETWORK_TYPE_UNKNOWN, yields UNKNOWN.
    switch (subtype) {
      case TelephonyManager.NETWORK_TYPE_1xRTT:
      case TelephonyManager.NETWORK_TYPE_GSM:
      case TelephonyManager.NETWORK_TYPE_GPRS:
      case TelephonyManager.NETWORK_TYPE_CDMA:
      case TelephonyManager.NETWORK_TYPE_EDGE:
      case TelephonyManager.NETWORK_TYPE_IDEN:
        netType = NetType.M_2G;
        break;
      case TelephonyManager.NETWORK_TYPE_UMTS:
      case TelephonyManager.NETWORK_TYPE_EVDO_0:
      case TelephonyManager.NETWORK_TYPE_EVDO_A:
      case TelephonyManager.NETWORK_TYPE_HSDPA:
      case TelephonyManager.NETWORK_TYPE_HSPA:
      case TelephonyManager.NETWORK_TYPE_HSUPA:
      case TelephonyManager.NETWORK_TYPE_EVDO_B:
      case TelephonyManager.NETWORK_TYPE_EHRPD:
      case TelephonyManager.NETWORK_TYPE_HSPAP:
      case TelephonyManager.NETWORK_TYPE_TD_SCDMA:
        netType = NetType.M_3G;
        break;

      case TelephonyManager.NETWORK_TYPE_LTE:
      case 18:// IWLAN
        netType = NetType.M_4G;
        break;
      case 20:
        netType = NetType.M_5G;
        break;
      default:
        netType = NetType.UNKNOWN;
        break;
    }
    return netType;
  }

  public final boolean hasNetworkStatePermission() {
    // The static field is read and written without locking, so concurrent first calls may each
    // query PermissionChecker.
    if (!cachedPermissionGranted) {
      cachedPermissionGranted =
          PermissionChecker.INSTANCE.hasAppPermission(Manifest.permission.ACCESS_NETWORK_STATE);
    }

    return cachedPermissionGranted;
  }

  public final ConnectivityManager getConnectivityManager(Context context) {
    Object systemService = context.getSystemService(Context.CONNECTIVITY_SERVICE);

    // instanceof is false for null, so a missing or unexpected service yields null instead of a
    // ClassCastException.
    return systemService instanceof ConnectivityManager ? ((ConnectivityManager) systemService)
        : null;
  }
}
