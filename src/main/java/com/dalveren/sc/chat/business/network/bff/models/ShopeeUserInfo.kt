/*
 * User profile mapped by Gson and kept by @Keep; string fields default to empty and uid defaults
 * to -1 rather than 0.
 */
package com.dalveren.sc.chat.business.network.bff.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ShopeeUserInfo(
    @SerializedName("phone_number") val phoneNumber: String = "",
    @SerializedName("avatar_url") val avatarUrl: String = "",
    @SerializedName("user_name") val userName: String = "",
    @SerializedName("nick_name") val nickName: String = "",
    @SerializedName("uid") val uid: Int = -1
)
