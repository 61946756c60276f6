/*
 * Logs each throwable that ThreadPoolManager hands it under the ApmDispatcher tag, once
 * ApmDispatchers registers it; the thread argument is ignored.
 */
package com.dalveren.apm.base.thread

import com.dalveren.apm.base.log.ApmLog
import com.dalveren.threadpool.ThreadPoolManager

/**
 *  Description: 未捕获异常日志
 *
 */
object UncaughtExceptionLogger : ThreadPoolManager.UncaughtExceptionHandler {
    override fun uncaughtException(thread: Thread?, e: Throwable) {
        ApmLog.errorWithThrowable("ApmDispatcher", e)
    }
}
