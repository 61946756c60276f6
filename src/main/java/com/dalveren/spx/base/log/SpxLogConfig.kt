/*
 * Supplies the logger library's settings: identity, remote directory, storage location, write
 * interval, retention, uploader and the writer chain. Preview mode, read through isDebug, adds a
 * system writer. Every chain ends with ErrorReportLogger, so error reporting runs in both modes.
 */
package com.dalveren.spx.base.log

import com.dalveren.sc.android.business.logger.FirebaseLogUploader
import com.dalveren.sc.android.business.logger.LoggerParams
import com.dalveren.sc.android.business.logger.LoganLogWriter
import com.dalveren.sc.android.business.logger.SystemLogWriter
import com.dalveren.sc.logger.api.ComposedPrinter
import com.dalveren.sc.logger.api.LogPrinter
import com.dalveren.sc.logger.api.LogStorage
import com.dalveren.spx.base.constant.AppEnvironment
import com.dalveren.spx.base.firebase.FirebaseCrashUtils
import com.dalveren.spx.base.manager.AccountManager
import com.dalveren.spx.base.utils.CommonUtils
import com.dalveren.spx.base.utils.EnvManager

object SpxLogConfig : LoggerParams {
    override fun getDeviceId(): String {
        // A missing device id becomes an empty string rather than null.
        return CommonUtils.getDeviceId() ?: ""
    }

    override fun getUserId(): String {
        return AccountManager.getInstance().uidString
    }

    override fun getRemoteDir(): String {
        return "slog"
    }

    override fun getAppName(): String {
        return AppEnvironment.getApiPrefix() ?: ""
    }

    override fun getStorageUrl(): String {
        return "gs://log-storage.example"
    }

    override fun getWriteInterval(): Long {
        // 1000 ms × 60 × 60 × 24 = 86,400,000 ms, one day; only the final factor is Long, and the
        // Int product before it (3,600,000) fits in Int.
        return 1000 * 60 * 60 * 24L
    }

    override fun getExpireDays(): Int {
        return 7
    }

    override fun getLogWriter(): LogPrinter {
        // The chain is rebuilt on each call, so a change to the preview flag takes effect the next
        // time the writer is requested.
        return if (isDebug()) {
            ComposedPrinter(SystemLogWriter(), LoganLogWriter(), ErrorReportLogger)
        } else {
            ComposedPrinter(LoganLogWriter(), ErrorReportLogger)
        }
    }

    override fun getUploader(): LogStorage {
        return FirebaseLogUploader()
    }

    override fun isDebug(): Boolean {
        return EnvManager.isPreviewEnabled()
    }

    /**
     * The thread and throwable are unused; only the custom crash keys are set.
     */
    override fun onPreUncaughtException(t: Thread, e: Throwable) {
        FirebaseCrashUtils.addCustomKeys()
    }

    override fun isLogEnabled(): Boolean {
        return true
    }
}
