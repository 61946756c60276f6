package com.dalveren.sc.chat.conditiontask.utils

import com.dalveren.sc.chat.log.impl.ChatLogger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

/**
 * Log of the condition-task service, and the launcher its background work runs on.
 */
object TaskLogger {
    private const val TAG = "ConditionTask"

    fun log(msg: String) {
        ChatLogger.logDebug(TAG) { msg }
    }

    fun info(msg: String) {
        ChatLogger.logInfo(TAG) { msg }
    }

    fun error(msg: String) {
        ChatLogger.logError(TAG) { msg }
    }

    /**
     * The service's own work runs one piece at a time, in order: a task that succeeds leaves the registry before the
     * rerun that its success callback asks for (an image's convert, then its upload) looks it up; on a pool the rerun
     * could find it still there, finished, and skip it, leaving the message pending.
     */
    fun launch(block: suspend CoroutineScope.() -> Unit): Job = CoroutineLauncher.launchSerialJob(block)

    fun launchTask(block: suspend CoroutineScope.() -> Unit): Job = CoroutineLauncher.launchJob(block)

    fun runTask(block: suspend CoroutineScope.() -> Unit): Job = CoroutineLauncher.launchJob(block)
}
