/*
 * Builds a new TrackingInfo on each call by copying tracking metadata from the tracker singleton
 * and reading device details and network state at that moment.
 */
package com.dalveren.ubt

import com.dalveren.shopeetracker.ShopeeTracker
import com.dalveren.shopeetracker.deviceInfo.DeviceInfoManager
import com.dalveren.shopeetracker.utils.NetworkUtils

internal object TrackingInfoProvider {
    /**
     * 获取 [TrackingInfo] 实例, 这里是创建一个新实例, 该方法内部不负责缓存或者维护一个单例
     */
    fun buildTrackingInfo(): TrackingInfo {
        // The metadata is read fresh on every call, so changes show up in the next result.
        val shopeeTracker = ShopeeTracker.getInstance()

        return with(TrackingInfo()) {
            val trackingMeta = shopeeTracker.trackingMeta
            cookies = trackingMeta.cookies
            locale = trackingMeta.locale
            // platform 默认 android
            appVersion = trackingMeta.app_version
            clientIp = trackingMeta.client_ip
            appId = trackingMeta.appId
            advertisingId = trackingMeta.advertising_id
            installChannel = trackingMeta.install_channel
            fingerPrint = trackingMeta.finger_print

            // device info
            os = "android"
            osVersion = DeviceInfoManager.getAndroidVersion()
            brand = DeviceInfoManager.getBrand()
            model = DeviceInfoManager.getModel()

            // The SDK version is a fixed literal, not taken from the metadata.
            sdkVersion = "4.2.1"

            // Reflects only the network state at the moment of the call.
            wifi = NetworkUtils.isWiFiNetwork()
            // with returns the block's last expression, so the filled instance is returned.
            this
        }
    }
}
