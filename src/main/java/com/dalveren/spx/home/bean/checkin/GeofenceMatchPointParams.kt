package com.dalveren.spx.home.bean.checkin

import com.google.gson.annotations.SerializedName

/**
 * Body of the zone check-in match-point call: is this point inside the station's geofence?
 */
data class GeofenceMatchPointParams(
    @SerializedName("station_id")
    val stationId: Int = 0,
    @SerializedName("driver_id")
    val driverId: Long = 0,
    @SerializedName("latitude")
    val latitude: Double = 0.0,
    @SerializedName("longitude")
    val longitude: Double = 0.0
)
