/*
 * Do-nothing LogApi where each call returns without effect; setParams falls back to the
 * interface's empty default. params() and logger() hand back NoopParams and NoopLogger, so callers
 * can log unconditionally and messages are dropped.
 */
package com.dalveren.apm.base.api.log

import com.dalveren.android.spear.SpearNoop
import com.dalveren.apm.base.api.logger.LogConfigItem

@SpearNoop
class LogNoop : LogApi {
    /**
     * Builds a new instance on every call, so two calls never return the same object.
     */
    override fun params(): LogMarker {
        return NoopParams()
    }

    override fun logger(): LogCallback {
        return NoopLogger()
    }

    override fun uploadLogByPush(item: LogConfigItem) {
    }

    override fun appenderClose() {
    }

    override fun appenderFlush() {
    }

    override fun doInit() {
    }

    override fun uploadLogByUser(
        level: LogLevel,
        startTimeInMills: Long,
        endTimeInMills: Long
    ) {
    }

    class NoopParams : LogMarker

    /**
     * Every level method ignores both tag and message.
     */
    class NoopLogger : LogCallback {
        override fun error(tag: String, message: String) {
        }

        override fun warn(tag: String, message: String) {
        }

        override fun debug(tag: String, message: String) {
        }

        override fun info(tag: String, message: String) {
        }
    }
}
