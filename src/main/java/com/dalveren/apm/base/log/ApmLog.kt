package com.dalveren.apm.base.log

import com.dalveren.apm.base.utils.StackTrace

/**
 * Logger of the APM SDK. Lines go to [logger] (android.util.Log unless ApmBuilder sets another
 * sink) when their level is within the current threshold.
 */
object ApmLog {

    val instance: ApmLog
        get() = this

    @Volatile
    var logger: ApmLogSink = AndroidLogger.INSTANCE

    /**
     * Current threshold as [ApmLogState.value].
     */
    @Volatile
    var intLevel: Int = ApmLogState.WARN.value

    val level: Int
        get() = intLevel

    val logLevel: Int
        get() = intLevel

    fun logLevel(): Int = intLevel

    fun setLevel(state: ApmLogState) {
        intLevel = state.value
    }

    fun debug(tag: String, msg: String) {
        if (intLevel >= ApmLogState.DEBUG.value) {
            logger.debug(tag, msg)
        }
    }

    fun d(tag: String, msg: String) = debug(tag, msg)

    fun printDebug(tag: String, msg: String) = debug(tag, msg)

    fun log(tag: String, msg: String) = debug(tag, msg)

    fun info(tag: String, msg: String) {
        if (intLevel >= ApmLogState.INFO.value) {
            logger.info(tag, msg)
        }
    }

    fun warn(tag: String, msg: String) {
        if (intLevel >= ApmLogState.WARN.value) {
            logger.warn(tag, msg)
        }
    }

    fun warn(msg: String) = warn("ApmLog", msg)

    fun w(tag: String, msg: String) = warn(tag, msg)

    fun error(tag: String, msg: String) {
        if (intLevel >= ApmLogState.ERROR.value) {
            logger.error(tag, msg)
        }
    }

    fun error(tag: String, msg: String, throwable: Throwable?) {
        logWithThrowable(tag, msg, throwable)
    }

    fun errorWithThrowable(tag: String, throwable: Throwable?) {
        logWithThrowable(tag, "", throwable)
    }

    fun logWithThrowable(tag: String, msg: String, throwable: Throwable?) {
        if (intLevel >= ApmLogState.ERROR.value) {
            val stack = throwable?.let { StackTrace.getStack(it) } ?: ""
            logger.error(tag, if (msg.isEmpty()) stack else "$msg\n$stack")
        }
    }
}
