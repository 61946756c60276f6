package com.dalveren.libdeviceinfo.device

import android.content.Context
import android.net.wifi.WifiManager

/**
 * The Wi-Fi network's DHCP lease, read once: addresses in dotted form, empty when there is none.
 */
class WifiDHCPInfo(context: Context) {
    var dns1: String = ""
    var dns2: String = ""
    var gateway: String = ""
    var ipAddress: String = ""
    var netmask: String = ""

    init {
        val wifiManager = context.applicationContext.getSystemService(Context.WIFI_SERVICE) as? WifiManager
        val dhcp = try {
            wifiManager?.dhcpInfo
        } catch (e: SecurityException) {
            null
        }
        if (dhcp != null) {
            dns1 = toAddress(dhcp.dns1)
            dns2 = toAddress(dhcp.dns2)
            gateway = toAddress(dhcp.gateway)
            ipAddress = toAddress(dhcp.ipAddress)
            netmask = toAddress(dhcp.netmask)
        }
    }

    /** The lease holds addresses little-endian: 0x0101A8C0 is 192.168.1.1. */
    private fun toAddress(value: Int): String {
        if (value == 0) return ""
        return "${value and 0xFF}.${value shr 8 and 0xFF}.${value shr 16 and 0xFF}.${value ushr 24 and 0xFF}"
    }
}
