/*
 * Lists the failure kinds an advertising-id lookup can report and gives a readable message for
 * each. contains lets a caller check whether a raw string is one of these constant names before
 * calling valueOf.
 */
package com.dalveren.spx.login.tob

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

enum class AdvertisingIdError {

    LAT, NoGoogleService, NoGoogleServiceRepairable, Exception;

    companion object {

        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

        @JvmStatic
        fun contains(element: String): Boolean {
            val patchProxyResult = PatchProxy.proxy(arrayOf<Any>(element),
                    this,
                    changeQuickRedirect,
                    false,
                    17545,
                    arrayOf(String::class.java),
                    java.lang.Boolean.TYPE)
            if (patchProxyResult.isSupported) {
                return patchProxyResult.result as Boolean
            }
            // The match is exact and case-sensitive on the constant names: "LAT" gives true, while
            // "lat" or a real id string gives false.
            return AdvertisingIdError.values()
                    .map { v -> v.name }
                    .contains(element)
        }
    }

    fun getMessage(): String {
        val patchProxyResult = PatchProxy.proxy(arrayOf<Any>(),
                this,
                changeQuickRedirect,
                false,
                17546,
                arrayOf<Class<*>>(),
                java.lang.String::class.java)
        if (patchProxyResult.isSupported) {
            return patchProxyResult.result as String
        }
        // This when covers all four constants, so adding a constant requires a message here. For
        // example, LAT gives "LimitAdTracking is Enabled".
        return when (this) {
            LAT -> "LimitAdTracking is Enabled"
            NoGoogleService -> "GooglePlayServicesNotAvailableException"
            NoGoogleServiceRepairable -> "GooglePlayServicesRepairableException"
            Exception -> "Exception"
        }
    }
}
