package com.dalveren.sc.filecache.service.common

import com.dalveren.sc.chat.log.impl.ChatLogger
import java.io.Closeable

/**
 * Runs block on the resource and closes it afterwards. A failure in block or in close is logged;
 * a failing block gives null.
 */
inline fun <T : Closeable, R> T.safelyUse(block: (T) -> R): R? {
    return try {
        block(this)
    } catch (e: Throwable) {
        ChatLogger.logVerbose("safelyUse") { e.message.toString() }
        null
    } finally {
        try {
            close()
        } catch (e: Throwable) {
            ChatLogger.logVerbose("safelyUse") { e.message.toString() }
        }
    }
}
