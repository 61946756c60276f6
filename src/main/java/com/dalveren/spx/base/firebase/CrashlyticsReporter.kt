package com.dalveren.spx.base.firebase

import com.google.firebase.crashlytics.FirebaseCrashlytics

/**
 * Centralized wrapper for Firebase Crashlytics.
 * Logs the optional message and records the throwable as a non-fatal report.
 */
object CrashlyticsReporter {

    fun recordNonFatal(throwable: Throwable, message: String?) {
        // A null message adds no log line; the throwable is recorded either way.
        if (message != null) {
            FirebaseCrashlytics.getInstance().log(message)
        }
        FirebaseCrashlytics.getInstance().recordException(throwable)
    }
}
