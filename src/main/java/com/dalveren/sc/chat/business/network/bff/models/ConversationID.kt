/*
 * Gson model pairing a conversation id with a business id; the field conversionId is read from the
 * conversation_id key.
 */
package com.dalveren.sc.chat.business.network.bff.models

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class ConversationID (
        @SerializedName("conversation_id") val conversionId: String = "",
        @SerializedName("biz_id") val bizId: Int = -1
)
