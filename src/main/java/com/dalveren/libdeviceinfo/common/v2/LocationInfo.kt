/*
 * Builds a DeviceInfo and reads the network country ISO without keeping it.
 */
package com.dalveren.libdeviceinfo.common.v2

import android.content.Context

class LocationInfo(context: Context) {

    init {
        val deviceInfo = DeviceInfo(context)
        deviceInfo.getNetworkCountryIso()
    }

}
