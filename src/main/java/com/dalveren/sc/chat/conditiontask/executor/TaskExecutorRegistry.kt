/*
 * Keeps one TaskExecutor per Condition in a concurrent map. Registering a condition again replaces
 * the earlier executor, and a condition never registered yields null.
 */
package com.dalveren.sc.chat.conditiontask.executor

import com.dalveren.sc.chat.conditiontask.conditions.Condition
import java.util.concurrent.ConcurrentHashMap

internal object TaskExecutorRegistry {

    private val executors = ConcurrentHashMap<Condition, TaskExecutor>()

    fun getExecutor(condition: Condition): TaskExecutor? {
        return executors[condition]
    }

    fun register(condition: Condition, executor: TaskExecutor) {
        executors[condition] = executor
    }
}
