/*
 * Holds one health sample for NetHealthManager: either a measured call with Wi-Fi RSSI, network
 * time and receive speed, or a timeout marker, stamped with elapsed realtime when built.
 */
package com.dalveren.sc.netdiagnosis.core.nethealth;

import android.os.SystemClock;

import java.io.Serializable;

public class NetHealthBean implements Serializable {

  public int mWifiRssi;

  /**
   * unit: ms.
   */
  public long mApiNetworkTimeCost;

  /**
   * unit: kbit/s.
   */
  public float mApiRxSpeed;

  public long mTimestamp;
  public boolean mIsTimeout;

  public NetHealthBean(int wifiRssi, long apiNetworkTimeCost, float apiRxSpeed,
      boolean isTimeout) {
    mWifiRssi = wifiRssi;
    this.mApiNetworkTimeCost = apiNetworkTimeCost;
    this.mApiRxSpeed = apiRxSpeed;
    // Elapsed realtime since boot, not wall-clock time; the manager's interval window compares
    // these stamps, so wall-clock changes don't affect it.
    mTimestamp = SystemClock.elapsedRealtime();
    mIsTimeout = isTimeout;
  }

  public static NetHealthBean createFromHealthCheck(int wifiRssi, long apiNetworkTimeCost,
      float apiRxSpeed) {
    return new NetHealthBean(wifiRssi, apiNetworkTimeCost, apiRxSpeed, false);
  }

  public static NetHealthBean createFromTimeout() {
    // A timeout carries zeros; NetHealthManager counts it as a slow sample by its flag alone.
    return new NetHealthBean(0, 0, 0, true);
  }

  public long getApiNetworkTimeCost() {
    return mApiNetworkTimeCost;
  }

  public float getApiRxSpeed() {
    return mApiRxSpeed;
  }

  public long getTimestamp() {
    return mTimestamp;
  }

  public int getWifiRssi() {
    return mWifiRssi;
  }

  public boolean isTimeout() {
    return mIsTimeout;
  }
}
