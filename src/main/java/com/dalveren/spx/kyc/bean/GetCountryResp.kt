/*
 * Gson-mapped country page: a total count and a nullable list.
 */
package com.dalveren.spx.kyc.bean

import com.google.gson.annotations.SerializedName

data class GetCountryResp(
    @SerializedName("total")
    val total: Int,
    @SerializedName("country_list") val list: List<CountryInfo>?
)
