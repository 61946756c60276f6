/*
 * Passes errors to a single optional ReportListener, and calls do nothing when none is set.
 * logError wraps the message in a new Exception before reporting.
 */
package com.dalveren.app.network

object ErrorReporter {

    private var listener: ReportListener? = null

    fun setListener(errorListener: ReportListener?) {
        listener = errorListener
    }

    interface ReportListener {
        fun report(t: Throwable?, message: String?)
    }

    fun logError(message: String) {
        listener?.report(Exception(message), message)
    }

    fun reportError(t: Throwable, message: String?) {
        listener?.report(t, message)
    }
}
