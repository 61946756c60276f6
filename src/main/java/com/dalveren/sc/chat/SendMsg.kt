package com.dalveren.sc.chat

import com.dalveren.sc.chat.business.ChatRepo

internal suspend fun BaseChatViewModel.sendMsg(text: String) {
    // Save the message, then reload the messages from the local db
    ChatRepo.saveSentMessage(text, conversationId, bizId, orderId)?.let {
        // Only reached when the save returns non-null; otherwise nothing reloads.
        cursorOf().adjustValidRequestCount(1)
        callReadLocalDbMsg()
    }
}
