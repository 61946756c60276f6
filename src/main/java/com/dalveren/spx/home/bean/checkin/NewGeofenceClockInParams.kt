/*
 * Carries the request fields for a geofence clock-in, mapped by Gson to snake_case JSON keys.
 */
package com.dalveren.spx.home.bean.checkin

import com.google.gson.annotations.SerializedName

/**
 * Every property has a default, so a no-argument instance carries zero coordinates and an empty
 * remark.
 */
data class NewGeofenceClockInParams(
    @SerializedName("function_type")
    val functionType: Int = 0,
    @SerializedName("station_id")
    val stationId: Int = 0,
    @SerializedName("latitude")
    val latitude: Double = 0.0,
    @SerializedName("longitude")
    val longitude: Double = 0.0,
    @SerializedName("clock_range_type")
    val clockRangeType: Int = 0,
    @SerializedName("remark")
    val remark: String = ""
)
