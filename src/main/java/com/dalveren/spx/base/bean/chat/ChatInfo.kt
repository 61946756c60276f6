/*
 * Gson-mapped chat context linking a buyer, service type, delivery order and express record to a
 * conversation and business id.
 */
package com.dalveren.spx.base.bean.chat

import com.google.gson.annotations.SerializedName

/**
 * All fields have defaults, so absent JSON keys keep -1, 0 or empty values; conversationId reads
 * key conversationID.
 */
data class ChatInfo(
        @SerializedName("buyerId") val buyerId: String = "",
        @SerializedName("serviceType") val serviceType: Int = -1,
        @SerializedName("deliveryOrderId") val deliveryOrderId: String = "",
        @SerializedName("expressId") val expressId: String = "",
        @SerializedName("conversationID") val conversationId: Long = -1L,//会话id
        @SerializedName("bizId") val bizId: Int = 0//业务id
)
