/*
 * Holds device, app and cookie fields that Gson serializes under the snake_case names given in the
 * annotations, for tracking payloads.
 */
package com.dalveren.ubt

import com.google.gson.annotations.SerializedName
import com.dalveren.shopeetracker.bimodel.TrackingCookie

/**
 * Every field is mutable and has a default, so an empty instance can be filled in place. Unset
 * values leave platform as android, wifi as false, and appId and installChannel as 0.
 */
class TrackingInfo(
        @SerializedName("cookies")
        var cookies: TrackingCookie? = null,
        @SerializedName("locale")
        var locale: String? = null,
        @SerializedName("platform")
        var platform: String = "android",
        @SerializedName("os")
        var os: String? = null,
        @SerializedName("wifi")
        var wifi: Boolean = false,
        @SerializedName("os_version")
        var osVersion: String? = null,
        @SerializedName("brand")
        var brand: String? = null,
        @SerializedName("model")
        var model: String? = null,
        @SerializedName("app_version")
        var appVersion: String? = null,
        @SerializedName("client_ip")
        var clientIp: String? = null,
        @SerializedName("finger_print")
        var fingerPrint: String? = null,
        @SerializedName("advertising_id")
        var advertisingId: String? = null,
        @SerializedName("app_id")
        var appId: Int = 0,
        @SerializedName("sdk_version")
        var sdkVersion: String? = null,
        @SerializedName("user_agent")
        var userAgent: String? = null,
        @SerializedName("install_channel")
        var installChannel: Int = 0
)
