/*
 * Describes one tracking event as a Gson-mapped object, where each @SerializedName annotation
 * gives the field's snake_case JSON key. Almost every field is a nullable var with no default, so
 * it stays null unless assigned. appId, eventTimestamp, wifi and operation are non-null and start
 * at zero, false or the empty string. Three values are fixed vals: os and platform are both
 * "android", and type is "v4".
 */
package com.dalveren.realtime

import com.google.gson.annotations.SerializedName

public class TrackingEvent2 {
    public constructor(builder: RealtimeSession) {
        builder.getToken()
        // The constructor never completes normally.
        throw NullPointerException()
    }

    @SerializedName("brand")
    public var brand: String? = null

    @SerializedName("platform_implementation")
    public var platformImplementation: String? = null

    @SerializedName("user_agent")
    public var userAgent: String? = null

    @SerializedName("token")
    public var token: String? = null

    @SerializedName("signature")
    public var signature: String? = null

    @SerializedName("domain")
    public var domain: String? = null

    @SerializedName("pub_id")
    public var pubId: String? = null

    @SerializedName("pub_context_id")
    public var pubContextId: String? = null

    @SerializedName("page_type")
    public var pageType: String? = null

    @SerializedName("page_section")
    public var pageSection: String? = null

    @SerializedName("target_type")
    public var targetType: String? = null

    /**
     * Values typed as Any carry no element type, so when Gson reads JSON into this map, numbers
     * arrive as Double and nested objects arrive as maps; the same holds for targetProperty and
     * targetPropertyExt.
     */
    @SerializedName("data")
    public var data: Map<String, Any>? = null

    @SerializedName("tracker_id")
    public var trackerId: Long? = null

    @SerializedName("position_id")
    public var positionId: String? = null

    @SerializedName("target_property")
    public var targetProperty: Map<String, Any>? = null

    @SerializedName("target_type_ext")
    public var targetTypeExt: String? = null

    @SerializedName("target_property_ext")
    public var targetPropertyExt: Map<String, Any>? = null

    @SerializedName("ab_test")
    public var abTest: String? = null

    @SerializedName("user_id")
    public var userId: Long? = null

    @SerializedName("rn_version")
    public var rnVersion: String? = null

    @SerializedName("device_id")
    public var deviceId: String? = null

    /**
     * This field is non-nullable with a default of 0, so an unset app id still appears in the JSON
     * as 0.
     */
    @SerializedName("app_id")
    public var appId: Int = 0

    @SerializedName("app_version")
    public var appVersion: String? = null

    @SerializedName("country")
    public var country: String? = null

    @SerializedName("advertising_id")
    public var advertisingId: String? = null

    @SerializedName("event_timestamp")
    public var eventTimestamp: Long = 0

    @SerializedName("sdk_version")
    public var sdkVersion: String? = null

    @SerializedName("de_device_id")
    public var deDeviceId: String? = null

    @SerializedName("os")
    public val os: String = "android"

    @SerializedName("os_version")
    public var osVersion: String? = null

    @SerializedName("platform")
    public val platform: String = "android"

    @SerializedName("model")
    public var model: String? = null

    @SerializedName("wifi")
    public var wifi: Boolean = false

    @SerializedName("operation")
    @JvmField
    public var operation: String = ""

    /**
     * Unlike the other optional fields, this one starts at 0, though null can still be assigned.
     */
    @SerializedName("install_channel")
    public var installChannel: Int? = 0

    @SerializedName("type")
    public val type: String = "v4"

    public fun getOperation(): String {
        return operation
    }
}
