package com.dalveren.sc.chat.conditiontask.utils

import com.dalveren.foody.common.threads.ThreadDispatchers
import com.dalveren.sc.chat.log.impl.ChatLogger
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Starts chat background work on the secondary pool, outside any caller's scope. A failure is
 * logged instead of crashing the process.
 */
object CoroutineLauncher {
    private val errorHandler = CoroutineExceptionHandler { _, throwable ->
        ChatLogger.logError("CoroutineLauncher") { "background task failed: $throwable" }
    }

    /** The same pool, one piece of work at a time in the order launched. */
    @OptIn(kotlinx.coroutines.ExperimentalCoroutinesApi::class)
    private val serialDispatcher = ThreadDispatchers.secondaryDispatcher.limitedParallelism(1)

    fun launchJob(block: suspend CoroutineScope.() -> Unit): Job =
        GlobalScope.launch(ThreadDispatchers.secondaryDispatcher + errorHandler, block = block)

    fun launchSerialJob(block: suspend CoroutineScope.() -> Unit): Job =
        GlobalScope.launch(serialDispatcher + errorHandler, block = block)
}

fun launchTask(block: suspend CoroutineScope.() -> Unit): Job = CoroutineLauncher.launchJob(block)
