/*
 * Routes chat logging through a replaceable LogService held in delegate. Each static function only
 * forwards its tag and message provider to the current delegate. The default delegate passes each
 * call to LogHelper at the matching level. @JvmStatic lets Java code call these as static methods.
 */
package com.dalveren.sc.chat.log.impl

import com.dalveren.app.util.log.LogHelper
import com.dalveren.sc.chat.log.service.LogService

@Deprecated("use com.dalveren.app.util.log.Logger")
object ChatLogger {
    /**
     * Evaluates the message provider on every call, before LogHelper gets the text, so any
     * filtering by level happens only after the string is built.
     */
    private val defaultService = object : LogService {
        override fun logVerbose(tag: String, msgProvider: () -> String) {
            LogHelper.logVerbose(tag, msgProvider())
        }

        override fun logError(tag: String, msgProvider: () -> String) {
            LogHelper.logError(tag, msgProvider())
        }

        override fun logDebug(tag: String, msgProvider: () -> String) {
            LogHelper.logDebug(tag, msgProvider())
        }

        override fun logInfo(tag: String, msgProvider: () -> String) {
            LogHelper.logInfo(tag, msgProvider())
        }

    }

    /**
     * Reassigning this replaces the backend for every later call from anywhere in the process.
     */
    var delegate: LogService = defaultService

    @JvmStatic
    fun logVerbose(tag: String, msgProvider: () -> String) {
        delegate.logVerbose(tag, msgProvider)
    }

    @JvmStatic
    fun logDebug(tag: String, msgProvider: () -> String) {
        delegate.logDebug(tag, msgProvider)
    }

    @JvmStatic
    fun logInfo(tag: String, msgProvider: () -> String) {
        delegate.logInfo(tag, msgProvider)
    }

    @JvmStatic
    fun logError(tag: String, msgProvider: () -> String) {
        delegate.logError(tag, msgProvider)
    }
}
