package com.dalveren.libdeviceinfo.network

import android.content.Context

/**
 * The device's network state at the time of collect(): type, operator and VPN use.
 */
class NetworkInfo(private val context: Context) {
    var networkType: String = ""
    var operatorName: String = ""
    var vpnActive: Int = 0

    fun collect() {
        networkType = NetworkUtils2.getNetworkType(context) ?: ""
        operatorName = NetworkUtils2.getNetworkOperatorName(context) ?: ""
        vpnActive = NetworkUtils2.isVpnActive(context)
    }
}
