/*
 * Helpers on stored messages: one decodes the send option bytes, and two test the type field
 * against 0 or 1.
 */
package com.dalveren.sc.chat.business.db

import com.dalveren.app.network.ProcessorRegistry
import com.dalveren.sc.chat.business.network.coreserver.models.proto.ChatSendOption

fun DBChatMessage.parseSendOption(): ChatSendOption {
    // A null column and any parse failure both return an option with both cancel-order warning
    // flags set to false.
    return try {
        val bytes = chatSendOption ?: throw IllegalArgumentException("sendOpt is null")
        ProcessorRegistry.wire.parseFrom(bytes, 0, bytes.size, ChatSendOption::class.java)
    } catch (e: Exception) {
        ChatSendOption.Builder()
                .force_send_cancelorder_warning(false)
                .comply_cancelorder_warning(false)
                .build()
    }
}

fun DBChatMessage.isTypeOne(): Boolean {
    return type == 1
}

fun DBChatMessage.isTypeZero(): Boolean {
    return type == 0
}
