/*
 * Pairs a cell name with its geo info, kept as an untyped Gson JsonObject.
 */
package com.dalveren.spx.base.bean.geofence

import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName

data class LayerCell(
    @SerializedName("cell_name")
    val cellName: String = "",

    @SerializedName("cell_geo_info")
    val cellGeoInfo: JsonObject
)
