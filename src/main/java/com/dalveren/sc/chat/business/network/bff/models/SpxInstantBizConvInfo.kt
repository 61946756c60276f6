/*
 * Gson maps the user_id key to buyerId and the user info key to buyerInfo; the nested driver and
 * user info stay null when absent.
 */
package com.dalveren.sc.chat.business.network.bff.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class SpxInstantBizConvInfo(
    @SerializedName("user_id") val buyerId: String = "",
    @SerializedName("driver_id") val driverId: String = "",
    @SerializedName("order_id") val orderId: String = "",
    @SerializedName("driver_info") val driverInfo: DriverInfo? = null,
    @SerializedName("shopee_user_info") val buyerInfo: ShopeeUserInfo? = null
)
