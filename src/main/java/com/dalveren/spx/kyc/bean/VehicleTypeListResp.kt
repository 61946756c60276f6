/*
 * Response body that Gson parses into a total and vehicle types.
 */
package com.dalveren.spx.kyc.bean

import com.google.gson.annotations.SerializedName

data class VehicleTypeListResp(
    @SerializedName("total")
    val total: Int,

    @SerializedName("vehicle_type_list")
    val list: List<VehicleTypeInfo>
)
