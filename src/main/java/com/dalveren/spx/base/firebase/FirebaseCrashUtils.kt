package com.dalveren.spx.base.firebase

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.dalveren.sc.logger.api.Logger2
import com.dalveren.spx.base.constant.AppEnvironment
import com.dalveren.spx.base.manager.AccountManager
import com.dalveren.spx.base.manager.NetworkStatusRecorder
import com.dalveren.spx.base.utils.CommonUtils
import com.dalveren.spx.base.utils.EnvManager
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Firebase crash reporting utilities for convenience usage across the codebase.
 */
object FirebaseCrashUtils {
    /**
     * Set by the first reportError call only, so later reportError calls never refresh the keys.
     */
    private val customKeysSet = AtomicBoolean(false)

    @JvmStatic
    fun reportError(msg: String?, e: Throwable) {
        // Ensure custom keys are initialized at least once
        if (customKeysSet.compareAndSet(false, true)) {
            addCustomKeys()
        }
        // Runs even if key setup failed, because addCustomKeys catches its own exceptions.
        CrashlyticsReporter.recordNonFatal(e, msg)
    }

    /**
     * Add the crash report custom keys with their current values to Firebase Crashlytics.
     */
    fun addCustomKeys() {
        // A failure reading any value is logged, not thrown, so reporting still goes ahead.
        try {
            val crashlytics = FirebaseCrashlytics.getInstance()
            crashlytics.setCustomKey("user_id", AccountManager.getInstance().uidString)
            crashlytics.setCustomKey("device_id", CommonUtils.getDeviceId())
            crashlytics.setCustomKey("country", AppEnvironment.getApiPrefix())
            crashlytics.setCustomKey("env", EnvManager.getCurrentEnvName())
            crashlytics.setCustomKey("station_id", AccountManager.getInstance().stationId)
            crashlytics.setCustomKey("network_type", NetworkStatusRecorder.getNetworkType())
        } catch (e: Exception) {
            Logger2.error("FirebaseUtils", "addCrashReportCustomKeys: ", e)
        }
    }

    /**
     * Report an exception to Firebase Crashlytics
     * @param e The exception to report
     * @param logMessage Optional log message to add to the crash report
     */
    fun reportException(
        e: Throwable,
        logMessage: String? = null,
    ) {
        // Unlike reportError, keys are refreshed on every call; any failure is logged and never
        // reaches the caller.
        try {
            // Ensure custom keys are set before reporting the exception.
            addCustomKeys()
            if (logMessage != null) {
                FirebaseCrashlytics.getInstance().log(logMessage)
            }
            FirebaseCrashlytics.getInstance().recordException(e)
        } catch (ex: Exception) {
            Logger2.error("FirebaseUtils", "reportException: ", ex)
        }
    }
}
