/*
 * Tracks condition tasks by query ID in a concurrent map. A task with an existing query ID
 * replaces the earlier one, and unregister removes whichever task holds that ID.
 */
package com.dalveren.sc.chat.conditiontask.executor

import com.dalveren.sc.chat.conditiontask.tasks.ConditionTask
import java.util.concurrent.ConcurrentHashMap

internal object TaskRegistry {

    private val tasks = ConcurrentHashMap<String, ConditionTask>()

    fun register(task: ConditionTask) {
        tasks[task.taskInfo.queryID] = task
    }

    fun getTask(queryId: String): ConditionTask? {
        return tasks[queryId]
    }

    fun unregister(task: ConditionTask) {
        tasks.remove(task.taskInfo.queryID)
    }
}
