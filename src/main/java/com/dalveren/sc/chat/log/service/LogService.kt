package com.dalveren.sc.chat.log.service

/**
 * Log sink of the chat module; the message is built only if the level is logged.
 */
interface LogService {
    fun logVerbose(tag: String, msgProvider: () -> String)

    fun logError(tag: String, msgProvider: () -> String)

    fun logDebug(tag: String, msgProvider: () -> String)

    fun logInfo(tag: String, msgProvider: () -> String)
}
