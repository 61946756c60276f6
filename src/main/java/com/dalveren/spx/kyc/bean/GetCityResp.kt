/*
 * Gson-mapped city page: a total count and a nullable list.
 */
package com.dalveren.spx.kyc.bean

import com.google.gson.annotations.SerializedName

data class GetCityResp(
    @SerializedName("total")
    val total: Int,
    @SerializedName("city_list")
    var list: List<CityInfo>?
)
