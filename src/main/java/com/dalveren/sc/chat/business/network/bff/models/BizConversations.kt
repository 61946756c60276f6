package com.dalveren.sc.chat.business.network.bff.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * The conversation ids of one business in a by-ids request.
 */
@Keep
data class BizConversations(
    @SerializedName("biz_id") val bizId: Int,
    @SerializedName("conversation_ids") val conversationIds: List<String> = emptyList()
)
