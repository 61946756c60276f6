/*
 * Flat Gson-serializable snapshot of app, OS, carrier, network, storage, screen, memory, location
 * and install facts. Every field starts as an empty string, zero or false and is mutable, so it
 * must be filled in after construction. Units are carried in the names: storage in megabytes,
 * memory in kilobytes, screen sizes in pixels.
 */
package com.dalveren.apm.base.api.info

import com.google.gson.annotations.SerializedName
import java.util.UUID

class DeviceInfo2 {
    @SerializedName("applicationId") var applicationId: String = ""
    @SerializedName("appVersion") var appVersion: String = ""
    @SerializedName("apmSdkVersion") var apmSdkVersion: String = ""
    @SerializedName("osVersion") var osVersion: String = ""
    @SerializedName("deviceType") var deviceType: String = ""
    @SerializedName("carrierProviderName") var carrierProviderName: String = ""
    @SerializedName("carrierProviderCode") var carrierProviderCode: String = ""
    @SerializedName("timeZone") var timeZone: String = ""
    @SerializedName("networkStatus") var networkStatus: Int = 0
    @SerializedName("totalStorageMB") var totalStorageMB: Long = 0L
    @SerializedName("screenWidthPx") var screenWidthPx: Int = 0
    @SerializedName("screenHeightPx") var screenHeightPx: Int = 0
    @SerializedName("screenDensity") var screenDensity: Double = 0.0
    @SerializedName("totalMemoryKB") var totalMemoryKB: Long = 0L
    @SerializedName("isFirstLaunch") var isFirstLaunch: Boolean = false
    @SerializedName("isFreshInstallation") var isFreshInstallation: Boolean = false
    /**
     * Latitude and longitude both default to 0.0, which is itself a real coordinate, so an
     * unfilled location looks like a filled one.
     */
    @SerializedName("latitude") var latitude: Double = 0.0
    @SerializedName("longitude") var longitude: Double = 0.0
    @SerializedName("region") var region: String = ""
    @SerializedName("operator") var operator: String = ""
    @SerializedName("appInstallDate") var appInstallDate: Long = 0L
    @SerializedName("lastAppUpdateDate") var lastAppUpdateDate: Long = 0L
    @SerializedName("osKernelVersion") var osKernelVersion: String = ""
    @SerializedName("isRooted") var isRooted : Boolean = false
    @SerializedName("isVip") var isVip : Boolean = false

    /**
     * Read-only and drawn from a random UUID when the object is built, so each DeviceInfo2
     * instance carries a different id and creating a new one starts a new session value.
     */
    @SerializedName("sessionId")
    val sessionId: String = UUID.randomUUID().toString()
}
