/*
 * Driver contact fields mapped by Gson and kept by @Keep, with snake_case property names and
 * empty-string defaults.
 */
package com.dalveren.sc.chat.business.network.bff.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class DriverInfo(
    @SerializedName("phone_number") val phone_number: String = "",
    @SerializedName("avatar_url") val avatar_url: String = "",
    @SerializedName("name") val name: String = ""
)
