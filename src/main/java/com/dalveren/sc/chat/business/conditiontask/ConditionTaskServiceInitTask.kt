/*
 * Configures the condition-task system at startup and resets it when the logged-in user changes.
 * initialize supplies the user-id provider, starts networking and registers a callback on the
 * shared IM service. handleLoginUpdates compares the current user id with the last one seen and
 * shuts the config down on a change.
 */
package com.dalveren.sc.chat.business.conditiontask

import com.dalveren.foody.driver.im.business.conditiontask.ImTaskCallback
import com.dalveren.sc.chat.ChatContext
import com.dalveren.sc.chat.conditiontask.ConditionTaskServiceConfig
import com.dalveren.sc.chat.conditiontask.utils.TaskLogger
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

object ConditionTaskServiceInitTask {

    private var initMutex = Mutex()
    private var lastUserId = ""

    fun initialize() {
        ConditionTaskServiceConfig.userIdProvider {
            ChatContext.currentUidProvider().toLong().toString()
        }
        ConditionTaskServiceConfig.startNetwork()

        ConditionServices.imService.addCallback(ImTaskCallback())
    }

    fun handleLoginUpdates() {
        TaskLogger.launch {
            // The check and update of lastUserId happen under the mutex, so two concurrent
            // launches cannot both see the old id; since a Long string is never empty, the first
            // call always shuts down.
            initMutex.withLock {
                val userId = ChatContext.currentUidProvider().toLong().toString()
                if (lastUserId != userId) {
                    ChatContext.chatBridge.putString(null, "ConditionTaskServiceInitTask() >> login user changed, listen DB updates")
                    ConditionTaskServiceConfig.shutdown()
                    lastUserId = userId
                }
            }
        }
    }
}
