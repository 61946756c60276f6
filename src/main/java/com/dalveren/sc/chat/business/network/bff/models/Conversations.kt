/*
 * Gson-mapped pairing of one biz id with the conversation ids under it.
 */
package com.dalveren.sc.chat.business.network.bff.models

import com.google.gson.annotations.SerializedName

data class Conversations(
    @SerializedName("biz_id") val bizId: Int = 0,
    @SerializedName("conv_ids") val conversationIds: List<String> = emptyList()
)
