/*
 * Sends an image through the repository; only a non-null result advances the cursor and reloads
 * local messages.
 */
package com.dalveren.sc.chat

import com.dalveren.sc.chat.business.ChatRepo

suspend fun BaseChatViewModel<*>.sendImgMsg(path: String) {
    ChatRepo.instance.sendImage(
        path,
        conversationId,
        bizId,
        orderId
    )?.also {
        cursor.increment(1)
        callReadLocalDbMsg()
    }
}
