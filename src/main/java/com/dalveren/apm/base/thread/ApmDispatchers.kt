/*
 * Builds the shared coroutine dispatchers in the companion, which creates them together on its
 * first access; @JvmField exposes each one as a static field for Java callers.
 */
package com.dalveren.apm.base.thread

import android.os.Looper
import com.dalveren.threadpool.ThreadPoolManager
import com.dalveren.threadpool.ThreadPoolType
import kotlinx.coroutines.android.HandlerDispatcher
import kotlinx.coroutines.android.asCoroutineDispatcher

/**
 *  Description: APM全局线程池
 *
 */
class ApmDispatchers {
    companion object {
        init {
            // This runs before the fields below, because companion initializers execute in source
            // order.
            ThreadPoolManager.getInstance().setUncaughtExceptionHandler(UncaughtExceptionLogger)
        }

        // 快速主线程
        @JvmField
        val mainDispatcher: HandlerDispatcher = Looper.getMainLooper().let {
            // Async messages are not held back by the looper's sync barriers.
            HandlerCompat.createHandler(it, true).asCoroutineDispatcher("fast-main")
        }
        @JvmField
        val ioDispatcher = AThreadPoolDispatcher(ThreadPoolType.IO)
        @JvmField
        val cpuDispatcher = AThreadPoolDispatcher(ThreadPoolType.CPU)
        @JvmField
        val singleDispatcher = AThreadPoolDispatcher(ThreadPoolType.Single)
    }
}
