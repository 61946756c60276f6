package com.dalveren.spx.base.bean.geofence

import com.google.gson.annotations.SerializedName

/**
 * 请求网点围栏基础入参
 */
data class GeofenceInfoParams(
    @SerializedName("station_id")
    val stationId: Int = 0
)
