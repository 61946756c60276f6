/*
 * Performs one pass over frequently changing readings at construction: DeviceInfo network and
 * battery getters, a NetworkInfo collection and, unless EnvironmentCheck reports a restricted
 * environment, a brief light and proximity sensor sample. Getter results are not stored on the
 * object.
 */
package com.dalveren.libdeviceinfo.common.v2

import android.content.Context
import com.dalveren.libdeviceinfo.device.SensorInfo
import com.dalveren.libdeviceinfo.network.NetworkInfo
import com.dalveren.libdeviceinfo.utils.EnvironmentCheck

class HighFrequencyInfo @Throws(InterruptedException::class) constructor(context: Context) {

    init {
        val deviceInfo = DeviceInfo(context)
        deviceInfo.getBatteryVoltage()
        deviceInfo.getLocalIpv4Address()
        deviceInfo.getDnsServers()
        deviceInfo.getGateway()
        deviceInfo.getWifiSsid()
        deviceInfo.getProxyConfig()
        deviceInfo.getNetworkGeneration()
        deviceInfo.getDhcpIpAddress()
        deviceInfo.getKernelInfo()

        val networkInfo = NetworkInfo(context)
        networkInfo.collect()
        (-1.0f).toString()

        (-1.0f).toString()

        collectSensorInfo(context)
    }

    @Throws(InterruptedException::class)
    fun collectSensorInfo(context: Context) {
        if (EnvironmentCheck.isRestricted())
            return

        val sensorInfo = SensorInfo(context)
        // Listeners start before the 10 ms wait and are always stopped in finally, even when the
        // sleep is interrupted and InterruptedException propagates out of the constructor.
        sensorInfo.startListening()
        try {
            Thread.sleep(10)

            sensorInfo.getLightValue()
            sensorInfo.getProximityValue()
        } finally {
            sensorInfo.stopListening()
        }
    }

}
