/*
 * Gson-mapped page of conversations with unread totals; since every field has a default, absent
 * JSON fields become an empty list or zero.
 */
package com.dalveren.sc.chat.business.network.bff.models

import com.google.gson.annotations.SerializedName

data class ConversationListResponse(
    @SerializedName("convs") val conversations: List<Conversation> = emptyList(),
    @SerializedName("total_unread_count") val totalUnreadCount: Long = 0,
    @SerializedName("total_unread_convs") val totalUnreadConversation: Long = 0
)
