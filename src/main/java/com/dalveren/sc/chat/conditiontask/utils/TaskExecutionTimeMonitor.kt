/*
 * Schedules one coroutine per task ID that runs a callback once the task's expiry window, counted
 * from its creation timestamp, has passed. Calling doWhenTaskOverdue again for the same ID cancels
 * the pending job and starts a new one. The callback is skipped if the task has reached a finished
 * status by the time the delay ends. isOverdue uses the same remaining-time calculation, but
 * synchronously.
 */
package com.dalveren.sc.chat.conditiontask.utils

import com.dalveren.sc.chat.conditiontask.db.converters.TaskInfo
import com.dalveren.sc.chat.conditiontask.tasks.enums.TaskStatus
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

object TaskExecutionTimeMonitor {
    val overdueJobs = ConcurrentHashMap<String, Job>()
    fun doWhenTaskOverdue(taskInfo: TaskInfo, overdueCallback: suspend () -> Unit) {
        // Cancels any earlier timer for this ID, so only the latest registration can fire.
        overdueJobs[taskInfo.taskID]?.cancel()
        val timeLeft = getTimeLeft(taskInfo)
        val job = CoroutineLauncher.launchJob {
            delay(timeLeft)
            if (isActive) {
                // Reads the status when the timer fires, not when it was scheduled, so status
                // changes made to this same TaskInfo object in the meantime are seen here.
                if (taskInfo.taskStatus == TaskStatus.CANCELED || taskInfo.taskStatus == TaskStatus.FAILED || taskInfo.taskStatus == TaskStatus.SUCCEED) return@launchJob
                overdueCallback.invoke()
            }
        }
        overdueJobs[taskInfo.taskID] = job
    }

    /**
     * Returns the remaining time in milliseconds, for example expireTime 60 and created 20000 ms
     * ago gives 60000 - 20000 = 40000. The result goes negative once the window has passed.
     */
    private fun getTimeLeft(info: TaskInfo): Long {
        val now = System.currentTimeMillis()

        val creationTime = info.taskCreateTimeStamp.toLong()
        val takes = now - creationTime

        // expireTime is in seconds, the timestamps in milliseconds
        return info.expireTime * 1000 - takes
    }

    fun isOverdue(taskInfo: TaskInfo) = getTimeLeft(taskInfo) <= 0
}
