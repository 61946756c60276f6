/*
 * Gson-mapped chat order tag holding business id, pickup sequence and service type.
 */
package com.dalveren.spx.base.bean.chat

import com.google.gson.annotations.SerializedName

/**
 * Missing keys default to 0, 0 and -1.
 */
data class ChatOrderTagInfo(
        @SerializedName("bizId") val bizId: Int = 0,//业务id
        @SerializedName("pickupSeq") val pickupSeq: Int = 0,
        @SerializedName("serviceType") val serviceType: Int = -1
)
