/*
 * Sends logged errors that carry a throwable under two tag prefixes to Crashlytics as non-fatal
 * reports.
 */
package com.dalveren.spx.base.log

import com.dalveren.sc.logger.api.LogPrinter
import com.dalveren.spx.base.firebase.CrashlyticsReporter
import com.dalveren.spx.base.utils.ImageFileUtil

/**
 * Reports errors logged under the "Store-DB-" and "picture-picker-" tags to Crashlytics
 */
object ErrorReportLogger : LogPrinter(5) {
    override fun print(
        priority: Int,
        tag: String?,
        message: String?,
        detail: String?,
        throwable: Throwable?
    ) {
        // Entries without a tag or a throwable are dropped before the prefix check.
        if (tag == null) return
        if (throwable == null) return
        if (tag.startsWith("Store-DB-") || tag.startsWith("picture-picker-")) {
            val additionalMsg = "Unexpected error happened, ua=${ImageFileUtil.getUserAgent()}"
            // The logged throwable becomes the cause, so its stack trace stays beneath the added
            // user-agent message.
            val nFatal = Exception(additionalMsg, throwable)
            CrashlyticsReporter.recordNonFatal(nFatal, null)
        }
    }
}
