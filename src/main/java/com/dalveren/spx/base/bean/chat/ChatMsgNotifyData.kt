/*
 * Gson-mapped payload of a chat message notification, carrying title and text plus conversation,
 * message, business and receiver ids.
 */
package com.dalveren.spx.base.bean.chat

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ChatMsgNotifyData(
        @SerializedName("title") val title: String = "",
        @SerializedName("msg") val msg: String = "",
        @SerializedName("conversationID") val conversationID: Long = -1L,
        @SerializedName("msgId") val msgId: Long = 0,
        @SerializedName("bizId") val bizId: Int = 0,
        @SerializedName("buyer_id") val receiverId: Int = 0
)
