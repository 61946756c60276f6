/*
 * Gson-serialized flags asking for extra driver or user info; both default to false.
 */
package com.dalveren.sc.chat.business.network.bff.models

import com.google.gson.annotations.SerializedName

data class InfoOption(
    @SerializedName("need_driver_info") val needDriverInfo: Boolean = false,
    @SerializedName("need_shopee_user_info") val needShopeeUserInfo: Boolean = false
)
