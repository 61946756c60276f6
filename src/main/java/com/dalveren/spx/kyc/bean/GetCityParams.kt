/*
 * Gson-mapped request for a paged city lookup, page 1 by default, optionally filtered by name or
 * id.
 */
package com.dalveren.spx.kyc.bean

import com.google.gson.annotations.SerializedName

data class GetCityParams(
    @SerializedName("pageno") var pageNo: Int = 1,
    @SerializedName("count") var count: Int,
    @SerializedName("city_name") var cityName: String? = null,
    @SerializedName("city_id") var cityId: Long? = null
)
