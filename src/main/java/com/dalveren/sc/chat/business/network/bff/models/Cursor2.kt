package com.dalveren.sc.chat.business.network.bff.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Page cursor of a conversation-list request: conversations whose last message is older than
 * lastMessageTime (nanoseconds) come next.
 */
@Keep
data class Cursor2(@SerializedName("last_message_time") val lastMessageTime: String)
