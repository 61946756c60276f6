/*
 * Carries the device-info categories and trigger source under their Gson key names, with equality
 * defined by the contents of the categories array.
 */
package com.dalveren.web.sdk.bridge.protocol.deviceinfo

import com.google.gson.annotations.SerializedName
import com.dalveren.addon.common.Jsonable

data class UploadDeviceInfoRequest(@SerializedName("categories") val categories: Array<String>?,
                                   @SerializedName("triggerSource") val triggerSource: String
):Jsonable(){

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as UploadDeviceInfoRequest

        // Instances are equal when both categories are null or both hold the same strings in
        // order; triggerSource is never compared.
        if (categories != null) {
            if (other.categories == null) return false
            if (!categories.contentEquals(other.categories)) return false
        } else if (other.categories != null) return false

        return true
    }

    override fun hashCode(): Int {
        // Null categories hash to 0, matching equals, which treats two nulls as equal.
        return categories?.contentHashCode() ?: 0
    }
}
