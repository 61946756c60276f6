package com.dalveren.spx.web

import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.asCoroutineDispatcher

/**
 * The coroutine dispatchers that AndroidDispatchers wraps. single runs tasks one at a time on its
 * own thread, with task failures reported like the other pools of this package.
 */
object DispatcherProvider {
    val default: CoroutineDispatcher get() = Dispatchers.Default
    val io: CoroutineDispatcher get() = Dispatchers.IO
    val unconfined: CoroutineDispatcher get() = Dispatchers.Unconfined
    val main: CoroutineDispatcher get() = Dispatchers.Main
    val mainImmediate: CoroutineDispatcher get() = Dispatchers.Main.immediate
    val single: CoroutineDispatcher by lazy {
        ExceptionReportingThreadPoolExecutor(1, 1, 0L, TimeUnit.MILLISECONDS, LinkedBlockingQueue(),
            NamedThreadFactory("single")).asCoroutineDispatcher()
    }
}
