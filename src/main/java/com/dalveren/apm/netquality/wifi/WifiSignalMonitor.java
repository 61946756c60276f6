/*
 * Reports current Wi-Fi signal strength, level and link speed. On API 29 and above,
 * registerObserver adds a listener to NetStatusObserver whose capability callback stores the
 * WifiInfo carried in NetworkCapabilities into a shared volatile cache. getSignalInfo and
 * getCurrentWifiInfo read that cache first and ask WifiManager when it is empty, which is always
 * so below API 29 because cacheTransportInfo returns before writing. Signal level comes from a
 * linear scale between -100 and -55 dBm.
 */
package com.dalveren.apm.netquality.wifi;

import android.content.Context;
import android.net.LinkProperties;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.net.TransportInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import com.dalveren.apm.base.ApmGlobal;
import com.dalveren.apm.base.log.ApmLog;
import com.dalveren.apm.base.utils.SdkVersion;
import com.dalveren.apm.netquality.status.NetStatusObserver;
import com.dalveren.apm.netquality.status.NetworkEventListener;

public final class WifiSignalMonitor {
  public static final WifiSignalMonitor INSTANCE = new WifiSignalMonitor();

  /**
   * Written only by cacheTransportInfo and never reset to null here, so once filled, readers get
   * the last WifiInfo a capability callback carried.
   */
  public static volatile WifiInfo cachedWifiInfo;

  public static final NetworkEventListener networkCallback = new NetworkEventListener() {
    @Override
    public void onCapabilitiesChanged(Network network, NetworkCapabilities capabilities) {
      // Only capability changes are used; the other three callbacks do nothing.
      WifiSignalMonitor.INSTANCE.cacheTransportInfo(capabilities);
    }

    @Override
    public void onNetworkInfoChanged(Network network, NetworkInfo networkInfo,
        boolean stopOnFailure) {

    }

    @Override
    public void onLinkPropertiesChanged(Network network, LinkProperties linkProperties) {

    }

    @Override
    public void onBlockedStatusChanged(Network network, boolean blocked) {

    }
  };

  public final int calculateLevel(int rssi, int levels) {
    int i = 0;
    int j = levels - 1;
    int k = -100;
    int m = -55;
    if (rssi <= -100) {
      i = 0;
    } else if (rssi >= -55) {
      i = j;
    } else {
      // For rssi strictly between -100 and -55 the int product is divided as float and truncated,
      // so the top level is reached only at -55 or above; e.g. levels 5, rssi -70 gives 4*30/45 =
      // 2.67, so level 2.
      i = (int) ((float) (j * (rssi - k)) / (m - k));
    }
    return i;
  }

  public final WifiSignal getSignalInfo() {
    WifiInfo wifiInfo = cachedWifiInfo;
    // A null cache falls back to WifiManager; a null from there means no signal object at all.
    if (wifiInfo == null) wifiInfo = fetchWifiInfo();
    if (wifiInfo == null) return null;
    int rssi = wifiInfo.getRssi();

    // levels is passed as 0 but mask 2 overrides it to 5, so the level ranges from 0 to 4.
    return new WifiSignal(rssi, calculateLevelWithDefaults(INSTANCE, rssi, 0, 2, null),
        wifiInfo.getLinkSpeed());
  }

  public final WifiInfo getCurrentWifiInfo() {
    WifiInfo wifiInfo = cachedWifiInfo;
    if (wifiInfo != null) return wifiInfo;

    return fetchWifiInfo();
  }

  public final WifiInfo fetchWifiInfo() {
    try {
      // Any exception from context or service lookup is logged and turned into null.
      Context context = ApmGlobal.INSTANCE.getAppContext().getApplicationContext();
      Object systemService = context.getSystemService(Context.WIFI_SERVICE);
      WifiManager wifiManager = systemService instanceof WifiManager ? ((WifiManager) systemService)
          : null;
      return wifiManager != null ? wifiManager.getConnectionInfo() : null;
    } catch (Exception e) {
      ApmLog.INSTANCE.warn("getWifiInfo error.");
      return null;
    }
  }

  public final void registerObserver() {
    if (SdkVersion.isAtLeastQ())
      NetStatusObserver.INSTANCE.registerListener(networkCallback);
  }

  public final void cacheTransportInfo(NetworkCapabilities networkCapabilities) {
    if (!SdkVersion.isAtLeastQ()) return;
    // getTransportInfo exists only from API 29, hence the version check; transport info that is
    // not a WifiInfo leaves the cache unchanged.
    TransportInfo transportInfo = networkCapabilities.getTransportInfo();
    if (transportInfo instanceof WifiInfo) {
      cachedWifiInfo = (WifiInfo) transportInfo;
    }
  }

  public static final class WifiSignal {
    public final int rssi;
    public final int level;
    public final int speedMbps;

    public WifiSignal(int rssi, int level, int speedMbps) {
      this.rssi = rssi;
      this.level = level;
      this.speedMbps = speedMbps;
    }

    public final int getLevel() {
      return level;
    }

    @Override
    public String toString() {
      return "WifiInfo(rssi=" + rssi + ", level=" + level + ", speedMbps=" + speedMbps + ")";
    }

    @Override
    public boolean equals(Object obj) {
      if (this != obj) {
        if (obj instanceof WifiSignal) {
          WifiSignal wifiSignal = (WifiSignal) obj;
          if (rssi == wifiSignal.rssi && level == wifiSignal.level && speedMbps == wifiSignal.speedMbps) {
            return true;
          }
        }
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      // e.g. rssi -60, level 3, speed 72 gives (-1857*31)+72 = -57495.
      return ((rssi * 31 + level) * 31) + speedMbps;
    }
  }

  // bit 1 of mask set: use 5 levels
  public static int calculateLevelWithDefaults(WifiSignalMonitor signalMonitor,
      int rssi, int levels, int mask, Object object) {
    // Without bit 1 the caller's levels is used as is, e.g. levels 1 maps every rssi to 0; the
    // object argument is ignored.
    if ((mask & 2) != 0) {
      levels = 5;
    }
    return signalMonitor.calculateLevel(rssi, levels);
  }
}
