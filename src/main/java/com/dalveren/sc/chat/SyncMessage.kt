/*
 * Syncs one page of a conversation: fetches message ids from the cursor, drops already-known ones,
 * fetches and saves the rest, then reloads the local db. A failed fetch or an empty id list stops
 * early without reloading.
 */
package com.dalveren.sc.chat

import com.dalveren.sc.chat.business.ChatRepo
import com.dalveren.sc.chat.business.db.ChatMsgMapper
import com.dalveren.sc.chat.business.network.coreserver.models.GetChatMessageIdsRequest
import com.dalveren.sc.chat.business.network.coreserver.models.GetChatMessagesRequest
import com.dalveren.sc.chat.utils.LogHelper

internal suspend fun BaseChatViewModel.syncMessage(limit: Int, cursor: Long) {
    LogHelper.logMessage("Sync message, limit:$limit, cursor: $cursor, convId: $conversationId")
    val getChatMessageIdsRequest = GetChatMessageIdsRequest(conversationId, cursor, limit, false, bizId)
    // The session id is registered before the request so the cursor accepts its response; on a
    // null result it is removed again.
    cursorOf().addValidRequestId(getChatMessageIdsRequest.session.getSessionId())
    val msgIdData = ChatRepo.fetchMsgIds(getChatMessageIdsRequest) ?: run {
        cursorOf().removeValidRequestId(getChatMessageIdsRequest.session.getSessionId())
        return
    }
    cursorOf().onReceivedSyncMessageIdData(getChatMessageIdsRequest, msgIdData)
    val msgIds = callRemoveDuplicated(msgIdData)

    if (msgIds.isEmpty()) {
        LogHelper.logMessage("No new msg need to fetch.")
        return
    } else {
        LogHelper.logMessage("Msg need to fetch: $msgIds.")
    }

    // A failed message fetch returns without saving or reloading.
    val messages = ChatRepo.fetchMessages(GetChatMessagesRequest(msgIds, bizId)) ?: return
    LogHelper.logMessage("Fetch msg list success. size is ${messages.msg.size}.")

    ChatRepo.saveFetchedMessages(
        messages.msg.map { ChatMsgMapper.toEntity(it) }
    )

    LogHelper.logMessage("Save new fetched msg to db success.")
    callReadLocalDbMsg()
}
