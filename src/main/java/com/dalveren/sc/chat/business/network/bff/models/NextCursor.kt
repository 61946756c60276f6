/*
 * Paging cursor that holds the last message time as a string, kept for Gson.
 */
package com.dalveren.sc.chat.business.network.bff.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class NextCursor(@SerializedName("last_message_time") val lastMessageTime: String)
