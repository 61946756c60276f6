package com.dalveren.sc.chat.utils

import com.dalveren.sc.chat.ChatContext

object LogHelper {
    /**
     * msgProvider is passed unevaluated; the bridge decides when to build the text.
     */
    fun logLazy(tag: String? = null, msgProvider: () -> String) {
        ChatContext.chatBridge.logLazy(tag, msgProvider)
    }

    fun logMessage(msg: String, tag: String? = null) {
        ChatContext.chatBridge.logMessage(tag, msg)
    }
}
