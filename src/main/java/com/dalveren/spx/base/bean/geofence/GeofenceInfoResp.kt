package com.dalveren.spx.base.bean.geofence

import com.google.gson.annotations.SerializedName

/**
 * 请求网点围栏返回
 */
data class GeofenceInfoResp(
    @SerializedName("id")
    val stationId: Int = 0,

    @SerializedName("layer_cell_list")
    val layerCellList: List<LayerCell>
)
