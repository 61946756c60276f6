/*
 * Handles an arriving chat message for the open conversation by advancing the cursor and posting
 * the mapped entity on the main thread. It then either reloads local messages or updates the
 * cursor. Messages for other conversations are only logged.
 */
package com.dalveren.sc.chat

import com.dalveren.sc.chat.business.ChatRepo
import com.dalveren.sc.chat.business.db.ChatMsgMapper
import com.dalveren.sc.chat.business.network.coreserver.models.proto.ChatMsg
import com.dalveren.sc.chat.utils.LogHelper

internal suspend fun BaseChatViewModel<*>.handleNewArrivedMsg(chatMsg: ChatMsg) {
    LogHelper.instance.logLazy(chatMsg.requestid) { "Chat arrived, msg: $chatMsg" }
    if (chatMsg.conversation_id == conversationId) { // 判断当前已经进入聊天
        cursor.increment(1)
        val msg = ChatMsgMapper.toEntity(chatMsg)
        switchToMainThread {
            callPostDbMessage(msg)
        }

        // When hasContentOf holds, the local database is re-read; otherwise only the incremented
        // cursor count is passed on.
        if (hasContentOf(chatMsg)){
            callReadLocalDbMsg()
        } else {
            updateMessageCursor(cursor.counter().get())
        }

        // 标记当前会话已读
        if(isVisible){
            ChatRepo.instance.markConversationRead(conversationId)
        }
    } else {
        LogHelper.instance.logMessage("Not the same conversation, this: ${chatMsg.conversation_id}, current: $conversationId")
    }
}
