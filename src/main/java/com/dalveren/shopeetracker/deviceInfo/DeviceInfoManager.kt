package com.dalveren.shopeetracker.deviceInfo

import android.os.Build
import com.dalveren.shopeetracker.ShopeeTracker

/**
 * Device values put into every event.
 */
object DeviceInfoManager {

    @JvmStatic
    fun getAndroidVersion(): String = Build.VERSION.RELEASE ?: ""

    @JvmStatic
    fun getBrand(): String = Build.MANUFACTURER ?: ""

    @JvmStatic
    fun getModel(): String = Build.MODEL ?: ""

    /**
     * The fingerprint the host put into the tracking meta, else the one from its config instance,
     * else "".
     */
    @JvmStatic
    fun getFingerPrint(): String {
        val tracker = ShopeeTracker.getInstance()
        return tracker.trackingMeta?.finger_print
            ?: tracker.configInstance?.fingerPrint
            ?: ""
    }
}
