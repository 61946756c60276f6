/*
 * Asks ChatRepo to load buyer info for one conversation, passing its three constructor values
 * unchanged.
 */
package com.dalveren.sc.chat

import com.dalveren.sc.chat.business.ChatRepo

class ConversationInfoFetchAction(
    private val conversationId: Long,
    private val buyerId: String,
    private val bizId: Int
) {

    suspend operator fun invoke() {
        ChatRepo.loadBuyerInfo(conversationId, buyerId, bizId)
    }

}
