/*
 * Builds device, app-version and network-state values for parameters and defines a platform enum
 * that exposes numeric codes through the Wire ProtoEnum interface.
 */
package com.dalveren.spx.login.tob.business

import android.os.Build
import android.content.Context
import com.dalveren.libdeviceinfo.network.NetworkUtils
import com.squareup.wire.ProtoEnum
import java.util.Locale

object CoreServerParamsHelper {
    fun getDeviceInfo(): String {
        // Spaces in brand and model become underscores and are lowercased; manufacturer is left
        // unchanged.
        return "Brand/${Build.BRAND.replace(" ".toRegex(), "_").lowercase(Locale.getDefault())} Model/${Build.MODEL.replace(" ".toRegex(), "_").lowercase(Locale.getDefault())} OSVer/${Build.VERSION.SDK_INT} Manufacturer/${Build.MANUFACTURER}"
    }

    fun getVersion(): String {
        // Keeps the text before the first "@"; this literal has none, so the result is "6.9.9".
        return "6.9.9".split("@".toRegex()).toTypedArray()[0]
    }

    // 1 = Wi-Fi, 2 = mobile, 0 = neither
    fun getNetworkType(context: Context?): Int {
        // Wi-Fi is checked first, so a device reporting both connections gets 1.
        return when {
            NetworkUtils.isWifiConnected(context) -> 1
            NetworkUtils.isMobileConnected(context) -> 2
            else -> 0
        }
    }

    fun getExtraParams(): String? {
        return null
    }

    /**
     * getExtraParams returns null, so this is false.
     */
    fun hasExtraParams(): Boolean = getExtraParams() != null

    enum class TrackingPlatformType(@JvmField val value: Int) : ProtoEnum {
        UNKNOWN(0),
        IOS_WEB(1),
        IOS_APP(2),
        ANDROID_WEB(3),
        ANDROID_APP(4),
        PC_MALL(5),
        IOS_LITE(6),
        ANDROID_LITE(7),
        XIAPI(99),
        OTHERS(128);

        /**
         * Returns the code fixed per constant, e.g. OTHERS gives 128.
         */
        override fun getValue(): Int = value
    }
}
