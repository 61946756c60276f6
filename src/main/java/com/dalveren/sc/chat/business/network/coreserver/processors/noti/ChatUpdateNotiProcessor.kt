/*
 * Handles notifications for the command id returned by cmd(). It decodes general_bytes as a
 * BizChatUpdateNotification, then stores its msg_id as the conversation's last message id in a
 * TaskLogger task. It also updates the badge store with the same conversation id, biz id and
 * message id. The repository write is launched asynchronously while the badge update runs on the
 * calling thread, so the badge can change before the new id is stored.
 */
package com.dalveren.sc.chat.business.network.coreserver.processors.noti

import com.dalveren.app.network.ProcessorRegistry
import com.dalveren.foody.driver.push.NotiProcessor
import com.dalveren.protocol.action.Notification
import com.dalveren.sc.chat.badge.ChatBadgeStore
import com.dalveren.sc.chat.business.ChatRepo
import com.dalveren.sc.chat.business.network.coreserver.models.proto.BizChatUpdateNotification
import com.dalveren.sc.chat.conditiontask.utils.TaskLogger
import com.dalveren.sc.chat.utils.LogHelper

class ChatUpdateNotiProcessor : NotiProcessor {

    override fun cmd(): Int = 1232

    override fun onProcess(notification: Notification) {
        val bytes = notification.general_bytes?.toByteArray() ?: return
        val conversationInfo = ProcessorRegistry.wire.parseFrom(bytes, 0, bytes.size, BizChatUpdateNotification::class.java)
        val messageId = conversationInfo.msg_id
        val bizId = conversationInfo.biz_id
        // A notification without msg_id is dropped before any repository or badge update.
        if (messageId == null || conversationInfo == null) return
        LogHelper.d("ChatUpdateNotiProcessor(), messageId: $messageId, conversationId: ${conversationInfo.conversation_id}, bizId: $bizId")
        TaskLogger.launch {
            // biz_id is converted to Int for the repository call, while the badge store receives
            // bizId unconverted.
            ChatRepo.updateConversationLastMsgId(conversationInfo.conversation_id.toLong(), messageId.toLong(), conversationInfo.biz_id.toInt())
        }
        ChatBadgeStore.updateBadge(conversationInfo.conversation_id, bizId, messageId)
    }
}
