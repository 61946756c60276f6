/*
 * Sends chat text and image messages through the condition-task sender. Each send creates a
 * session id, wraps it in a request, and drops the request if checkRequest returns true. Otherwise
 * it builds a local message row stamped with the current user and UTC time, saves it to the
 * repository, then dispatches the request. The saved row is returned, and null means the request
 * was discarded.
 */
package com.dalveren.sc.chat.business.conditiontask

import com.dalveren.app.network.SessionId
import com.dalveren.protocol.ResponseCommon
import com.dalveren.sc.chat.ChatContext
import com.dalveren.sc.chat.business.ChatRepo
import com.dalveren.sc.chat.business.db.DBChatMessage
import com.dalveren.sc.chat.business.network.coreserver.models.proto.ChatImageInfo
import com.dalveren.sc.chat.business.network.coreserver.models.proto.ChatTextInfo
import com.dalveren.sc.chat.conditiontask.ConditionTaskSender
import com.dalveren.sc.chat.constant.ChatImageConfig
import com.dalveren.sc.chat.utils.LogHelper

class IMConditionTaskService(mAdapter: IMRequestAdapter) :
    ConditionTaskSender<SendChatReq, ResponseCommon>(mAdapter) {

    // Build base message
    fun buildMessage(conversationId: Long, requestId: SessionId, bizId: Int, msgOrderId: String): DBChatMessage {
        val dbMessage = DBChatMessage()
        // The uid string is converted with toInt, which throws NumberFormatException if the uid
        // exceeds the Int range.
        dbMessage.fromUser = getUserId().toInt()
        dbMessage.status = 1
        dbMessage.conversationId = conversationId
        dbMessage.bizId = bizId
        dbMessage.timestamp = ChatContext.utcProvider().toLong()
        // The message id reuses the UTC timestamp, so two messages built at the same time value
        // share an id.
        dbMessage.messageId = dbMessage.timestamp
        dbMessage.requestId = requestId.getSessionId()
        dbMessage.msgOrderId = msgOrderId
        return dbMessage
    }

    fun getUserId(): String {
        return ChatContext.currentUidProvider().toLong().toString()
    }

    /**
     * Send image
     */
    suspend fun sendImageMsg(imageUrl: String, conversationId: Long, bizId: Int, msgOrderId: String): DBChatMessage? {
        val requestId = SessionId()
        // The request carries only the session id string, which also becomes the row's requestId.
        val request = SendChatReq(requestId.getSessionId())
        // A true result means discard: nothing is saved or dispatched and null is returned.
        if (checkRequest(request)) {
            LogHelper.logMessage("Send img msg, discard.", requestId.getSessionId())
            return null
        }
        val dbMessage = buildMessage(conversationId, requestId, bizId, msgOrderId)
        dbMessage.type = 1
        dbMessage.imageState = 1

        // The image URL doubles as the thumbnail URL, sized by the configured thumb dimensions.
        val imageInfo = ChatImageInfo.Builder()
            .imageUrl(imageUrl)
            .thumbUrl(imageUrl)
            .thumbWidth(ChatImageConfig.thumb.width)
            .thumbHeight(ChatImageConfig.thumb.height)
            .build()
        dbMessage.content = imageInfo.toByteArray()

        LogHelper.logMessage("Send img msg, save to local db.", requestId.getSessionId())
        // Saving comes before dispatch, so the local row exists before the request is sent.
        ChatRepo.saveMessage(dbMessage)
        dispatchRequest(request, true)
        return dbMessage
    }

    /**
     * Send text
     */
    suspend fun sendTextMsg(text: String, conversationId: Long, bizId: Int, msgOrderId: String): DBChatMessage? {
        val requestId = SessionId()
        val request = SendChatReq(requestId.getSessionId())
        if (checkRequest(request)) {
            LogHelper.logMessage("Send text msg, discard.", requestId.getSessionId())
            return null
        }
        val dbMessage = buildMessage(conversationId, requestId, bizId, msgOrderId)
        dbMessage.type = 0
        val chatMessage = ChatTextInfo.Builder().text(text).build()
        dbMessage.content = chatMessage.toByteArray()
        // The text is stored twice, encoded in content and as plain textContent.
        dbMessage.textContent = text

        LogHelper.logMessage("Send text msg, save to local db, timestamp: ${dbMessage.timestamp}", requestId.getSessionId())
        ChatRepo.saveMessage(dbMessage)
        dispatchRequest(request, true)
        return dbMessage
    }
}
