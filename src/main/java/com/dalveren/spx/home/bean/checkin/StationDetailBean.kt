/*
 * Holds a station's id, name and coordinates under snake_case Gson keys; every parameter has a
 * default, so a missing key keeps zero or an empty name.
 */
package com.dalveren.spx.home.bean.checkin

import com.google.gson.annotations.SerializedName

data class StationDetailBean(
    @SerializedName("station_id")
    val stationId: Int = 0,
    @SerializedName("station_name")
    val stationName: String = "",
    @SerializedName("latitude")
    val latitude: Double = 0.0,
    @SerializedName("longitude")
    val longitude: Double = 0.0
)
