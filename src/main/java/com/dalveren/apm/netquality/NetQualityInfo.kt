/*
 * Immutable snapshot of one network-quality reading: bandwidth class and speed, network type,
 * Android link state, signal level and strength, and Wi-Fi signal when on Wi-Fi.
 */
package com.dalveren.apm.netquality

import android.net.LinkProperties
import android.net.NetworkCapabilities
import android.net.NetworkInfo
import com.facebook.network.connectionclass.ConnectionQuality
import com.dalveren.apm.netquality.status.NetType
import com.dalveren.apm.netquality.wifi.WifiSignalMonitor

data class NetQualityInfo(
    val speedQuality: ConnectionQuality,
    val netSpeed: Double,
    val netType: NetType,
    val netInfo: NetworkInfo?,
    val capabilities: NetworkCapabilities?,
    val linkProperties: LinkProperties?,
    val blocked: Boolean,
    val signalLevel: Int,
    val signalStrength: Int,
    val wifiInfo: WifiSignalMonitor.WifiSignal?
)
