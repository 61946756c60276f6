/*
 * Holds process-wide settings for the condition task service. These are a random session id, a
 * user-id provider, and the queue of active conditions. Startup order matters: userIdProvider must
 * be called before startNetwork. Otherwise startNetwork throws. Registering a condition adds it to
 * the queue and also registers a TaskExecutor for its wait object.
 */
package com.dalveren.sc.chat.conditiontask

import com.dalveren.sc.chat.conditiontask.conditions.Condition
import com.dalveren.sc.chat.conditiontask.executor.TaskExecutor
import com.dalveren.sc.chat.conditiontask.executor.TaskExecutorRegistry
import com.dalveren.sc.chat.conditiontask.executor.TasksDispatcher
import java.util.UUID
import java.util.concurrent.ConcurrentLinkedQueue

object ConditionTaskServiceConfig {
    /**
     * Generated once when the object is first loaded, so it is the same for every caller in the
     * process.
     */
    private val sessionId: String = UUID.randomUUID().toString()

    private var uidProvider: () -> String = { "" }

    val activeConditions: ConcurrentLinkedQueue<Condition> =
        ConcurrentLinkedQueue<Condition>()

    var isConfigured = false

    fun getSessionId() = sessionId

    fun getUidProvider() = uidProvider

    fun startNetwork() {
        if (!isConfigured) {
            throw RuntimeException("Must call userIdProvider() first")
        }

        // Uses the same path as any other condition registration.
        registerConditions(Condition.NETWORK)
    }

    fun shutdown() {
        TasksDispatcher.listenDBUpdates()
    }

    /**
     * Calling this twice with the same condition adds the condition to the queue twice.
     */
    fun registerConditions(vararg conditions: Condition) {
        conditions.forEach { condition ->
            activeConditions.add(condition)
            TaskExecutorRegistry.register(condition, TaskExecutor(condition.value))
        }
    }

    /**
     * Unlike userIdProvider, this does not set isConfigured, so startNetwork still throws
     * afterwards.
     */
    fun setUidProvider(uidProvider: () -> String) {
        this.uidProvider = uidProvider
    }
  
    /**
     * Returns this so calls can be chained.
     */
    fun userIdProvider(userIDProvider: () -> String): ConditionTaskServiceConfig {
        setUidProvider(userIDProvider)
        isConfigured = true
        return this
    }
}
