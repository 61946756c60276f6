package com.dalveren.spx.base.utils

import android.content.Context
import java.net.Inet4Address
import java.net.NetworkInterface

/**
 * The device's own address, sent with a contract signature.
 */
class IpAddressUtils {
    companion object {
        /** The first IPv4 address of an interface that is up and not loopback; empty when there is none. */
        fun getIpAddress(context: Context): String {
            val interfaces = try {
                NetworkInterface.getNetworkInterfaces()?.toList().orEmpty()
            } catch (e: Exception) {
                emptyList()
            }
            for (nif in interfaces) {
                if (!nif.isUp || nif.isLoopback) continue
                for (address in nif.inetAddresses.toList()) {
                    if (address is Inet4Address && !address.isLoopbackAddress) {
                        return address.hostAddress ?: ""
                    }
                }
            }
            return ""
        }
    }
}
