/*
 * Handles push notifications for the command id returned by cmd(). It decodes the general_bytes
 * payload as a BizChatClearedNotification and clears the matching local conversation in a task
 * launched through TaskLogger. It also keeps a listener list, with one entry per distinct lambda.
 */
package com.dalveren.sc.chat.business.network.coreserver.processors.noti

import com.dalveren.app.network.ProcessorRegistry
import com.dalveren.foody.driver.push.NotiProcessor
import com.dalveren.protocol.action.Notification
import com.dalveren.sc.chat.business.ChatRepo
import com.dalveren.sc.chat.business.network.coreserver.models.proto.BizChatClearedNotification
import com.dalveren.sc.chat.conditiontask.utils.TaskLogger
import com.dalveren.sc.chat.utils.LogHelper
import java.util.concurrent.CopyOnWriteArrayList

@Deprecated("ChatSS不会发这个消息了")
object ChatDeletedNotiProcessor : NotiProcessor {

    // 监听器列表
    private val listeners = CopyOnWriteArrayList<(bizId: Int, conversationId: Long) -> Unit>()

    override fun cmd(): Int = 1233

    override fun onProcess(notification: Notification) {
        // A notification without general_bytes is dropped silently, so nothing is parsed or
        // cleared.
        val bytes = notification.general_bytes?.toByteArray() ?: return
        // When wire parsing yields null, the notification is ignored.
        val clearedNotification = ProcessorRegistry.wire.parseFrom(bytes, 0, bytes.size, BizChatClearedNotification::class.java) ?: return
        LogHelper.d("ChatDeletedNotiProcessor(), conversationId: ${clearedNotification.conversation_id}}")
        TaskLogger.launch {
            ChatRepo.clearLocalConversion(clearedNotification.conversation_id.toLong())
        }
    }

    fun addListener(listener: (bizId: Int, conversationId: Long) -> Unit) {
        // addIfAbsent stops the same lambda instance from being registered twice.
        listeners.addIfAbsent(listener)
    }

    fun removeListener(listener: (bizId: Int, conversationId: Long) -> Unit) {
        // Removal matches by equality, so callers must pass the same lambda instance they
        // registered.
        listeners -= listener
    }
}
