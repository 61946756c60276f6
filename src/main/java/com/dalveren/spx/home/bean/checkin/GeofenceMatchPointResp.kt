package com.dalveren.spx.home.bean.checkin

import com.google.gson.annotations.SerializedName

/**
 * Answer of the match-point call: whether the point lies in the station's geofence.
 */
data class GeofenceMatchPointResp(
    @SerializedName("is_matched")
    val isMatched: Boolean = false
)
