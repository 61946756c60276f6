/*
 * Applies a LeakConfig to LeakFixer for the running application. It also registers a callback that
 * turns each leak result into an SLA monitoring event and sends exceptions to the log and to crash
 * reporting. If applying fails, LeakConfig.defaultConfig() is called again and the listener is
 * cleared.
 */
package com.dalveren.spx.base.oom

import com.dalveren.sc.android.business.monitor.events.SlaRecord
import com.dalveren.sc.android.business.monitor.MonitorCore
import com.dalveren.sc.logger.api.Logger2
import com.dalveren.spx.base.oom.LeakCallback
import com.dalveren.sca.leakfix.LeakConfig
import com.dalveren.sca.leakfix.LeakFixer
import com.dalveren.spx.base.common.BaseApplication
import com.dalveren.spx.base.firebase.FirebaseCrashUtils

object MemoryLeakHelper {
    /**
     * Runs once, on first access to the object, so defaultConfig() is called before any
     * updateRemoteConfig body.
     */
    init {
        LeakConfig.defaultConfig()
    }

    private val leakCallback = object : LeakCallback() {
        override fun onLeakResult(
            className: String,
            hasLeak: Boolean,
            code: Int,
            duration: Long
        ) {
            Logger2.info("MemoryLeakHelper", "onLeakResult: class $className, hasLeak $hasLeak, code $code, duration $duration")
            val builder = SlaRecord.builder()
            builder.setName("/custom/api/driver/oom_leak_fix")
            builder.setHttpCode(200)
            builder.setMsg(className)
            builder.setBizCode(code)
            // Converting Long to Int keeps only the low 32 bits, so durations above Int.MAX_VALUE
            // wrap.
            builder.setDuration(duration.toInt())
            val record = builder.build()
            MonitorCore.getInstance().reportSlaEvent(record)
        }

        override fun onException(t: Throwable) {
            Logger2.error("MemoryLeakHelper", "leakCallback onException: ", t)
            FirebaseCrashUtils.reportException(OOMReportException(t), "LeakFixError")
        }
    }

    @JvmStatic
    fun updateRemoteConfig(config: LeakConfig) {
        try {
            // The listener is set before applyConfig and removed in the catch block if applying
            // throws.
            LeakFixer.setExceptionListener(leakCallback)
            LeakFixer.applyConfig(BaseApplication.getApp(), config)
        } catch (e: Exception) {
            LeakConfig.defaultConfig()
            LeakFixer.setExceptionListener(null)
            Logger2.error("MemoryLeakHelper", "updateRemoteConfig: ", e)
        }
    }
}
