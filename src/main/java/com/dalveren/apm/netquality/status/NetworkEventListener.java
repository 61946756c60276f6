/*
 * Per-Network callback contract for capability, NetworkInfo, link-property and blocked-state
 * changes; WifiSignalMonitor implements it and acts only on capability changes.
 */
package com.dalveren.apm.netquality.status;

import android.net.LinkProperties;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;

public interface NetworkEventListener {

  void onCapabilitiesChanged(Network network, NetworkCapabilities capabilities);

  void onNetworkInfoChanged(Network network, NetworkInfo networkInfo,
    boolean stopOnFailure);

  void onLinkPropertiesChanged(Network network, LinkProperties linkProperties);

  void onBlockedStatusChanged(Network network, boolean blocked);
}
