/*
 * One page of conversations with a cursor and a hasMore flag for paging, kept by @Keep so Gson can
 * fill it; conversations is a nullable var.
 */
package com.dalveren.sc.chat.business.network.bff.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ConversationListFilterResponse(
    @SerializedName("convs") var conversations: List<Conversation>? = emptyList(),
    @SerializedName("next_cursor") val nextCursor: NextCursor?,
    @SerializedName("has_more") val hasMore: Boolean,
    @SerializedName("time_now") val timeNow: Long
)
