/*
 * Holds a conversation's ids, read-only flag, optional details and last clear time.
 */
package com.dalveren.sc.chat.business.network.bff.models

data class ConversationInfo(
    val bizId: Int = 5,
    val conversationId: String = "",
    val readOnly: Boolean = false,
    val convInfo: ConvInfo? = null,
    val lastClearTime: Long = 0L,
)
