/*
 * Gson model holding the optional nested express conversation info under its serialized key.
 */
package com.dalveren.sc.chat.business.network.bff.models

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class ConvInfoContent(
        @SerializedName("spx_logistics_biz_conv_info") val expressConvInfo: SpxInstantBizConvInfo? = null
)
