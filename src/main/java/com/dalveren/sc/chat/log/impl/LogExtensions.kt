package com.dalveren.sc.chat.log.impl

/**
 * Verbose log with this string as the tag.
 */
fun String.ChatLogVerbose(msgProvider: () -> String) {
    ChatLogger.logVerbose(this, msgProvider)
}

fun logVerbose(tag: String, msgProvider: () -> String) {
    ChatLogger.logVerbose(tag, msgProvider)
}

fun logInfo(tag: String, msgProvider: () -> String) {
    ChatLogger.logInfo(tag, msgProvider)
}
