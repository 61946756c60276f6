/*
 * Periodic reporter that takes batched records from the OkHttp and OkTcp caches and reports each
 * batch. It stays enabled but is not active, with a 60-second delay.
 */
package com.dalveren.apm.net.repeat

import com.dalveren.apm.base.api.module.ext.ModuleExtConfig
import com.dalveren.apm.base.api.module.ext.ModuleExtTask
import com.dalveren.apm.base.task.report
import com.dalveren.apm.base.thread.runOrRepeat
import com.dalveren.apm.net.meta.OkHttpCache
import com.dalveren.apm.net.meta.OkTcpCache
import java.util.concurrent.atomic.AtomicBoolean

internal object RepeatReporter : ModuleExtConfig, ModuleExtTask {
    private val started = AtomicBoolean(false)

    override fun getDelayMillis(): Long {
        return 60 * 1000L
    }

    override fun isEnabled(): Boolean {
        return true
    }

    override fun isActive(): Boolean {
        return false
    }

    override suspend fun execute() {
        // Each cache is drained and reported separately; a null batch is skipped.
        val okHttpCache = OkHttpCache.batchRecord()
        if (okHttpCache != null) report(okHttpCache)
        val okTcpCache = OkTcpCache.batchRecord()
        if (okTcpCache != null) report(okTcpCache)
    }

    suspend fun start() {
        // compareAndSet lets only the first call reach runOrRepeat; any later or concurrent call
        // returns without doing anything.
        if (started.compareAndSet(false, true)) {
            runOrRepeat()
        }
    }
}
