/*
 * Holds a text message's raw text, its translation and the first matched link. displayText swaps
 * in a censored-message string resource when the send status carries the blacklist flag. copy
 * duplicates the three strings, then calls copyTo.
 */
package com.dalveren.sc.chat.message

import com.dalveren.sc.chat.ChatResources
import com.dalveren.sc.chat.business.network.coreserver.models.proto.ChatMsgOpt
import com.dalveren.sc.chat.common.AppUtils

class ChatTextMessage : ChatMessage() {

    var text: String = ""

    /**
     * translated text
     */
    var translated: String = ""

    /**
     * The first web link found in the text, shown as a clickable span.
     */
    var matchedLink: String = ""

    val linkUrl: String
        get() = matchedLink

    val isCensored: Boolean
        get() = sendStatus >= 0 && (sendStatus and ChatMsgOpt.MSG_OPT_CENSORED_BLACKLIST.value != 0)

    val displayText: String
        get() = if (isCensored) AppUtils.getContext().getString(
            ChatResources.foody_chat_message_censored
        ) else text

    override fun copy(): ChatMessage {
        val result =
            ChatTextMessage()
        result.text = text
        result.translated = translated
        result.matchedLink = matchedLink
        copyTo(result)
        return result
    }

    init {
        // Every text message starts with type 0.
        type =
            0
    }

    /**
     * Only base equality and text are compared, so messages that differ just in translated or
     * matchedLink are equal.
     */
    override fun equals(other: Any?): Boolean {
        if (other !is ChatTextMessage) return false
        return super.equals(other) && text == other.text
    }

    override fun hashCode(): Int {
        return super.hashCode() * 31 + text.hashCode()
    }
}
