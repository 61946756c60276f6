/*
 * Sends log text to ChatContext.chatBridge. Eager variants all funnel into logMessage and
 * putString, while lazy variants pass the provider to putLazyString unbuilt. Level-named methods
 * such as d and logError add no level.
 */
package com.dalveren.sc.chat.utils

import com.dalveren.sc.chat.ChatContext

object LogHelper {
    fun logLazy(tag: String? = null, msgProvider: () -> String) {
        ChatContext.chatBridge.putLazyString(tag, msgProvider)
    }

    fun logMessage(msg: String, tag: String? = null) {
        ChatContext.chatBridge.putString(tag, msg)
    }

    val instance: LogHelper
        @JvmName("instanceValue") get() = this

    fun getInstance(): LogHelper = this

    fun log(msg: String) = logMessage(msg)

    fun d(msg: String) = logMessage(msg)

    fun logDebug(msg: String) = logMessage(msg)

    fun logError(msg: String) = logMessage(msg)

    fun logTask(msg: String, tag: String?) = logMessage(msg, tag)

    fun logLazyMessage(msgProvider: () -> String) = logLazy(null, msgProvider)

    fun e(tag: String, msg: String) = logMessage(msg, tag)
}
