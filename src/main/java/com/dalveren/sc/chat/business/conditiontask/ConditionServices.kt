/*
 * Holds one lazily built IM condition-task service and forwards removal and cancellation of tasks
 * by request id to it.
 */
package com.dalveren.sc.chat.business.conditiontask

import com.dalveren.sc.chat.common.createLazy

object ConditionServices {
    val imService by createLazy {
        IMConditionTaskService(IMRequestAdapter())
    }

    val instance: ConditionServices get() = this

    fun removeTask(requestId: String) = imService.removeRequest(requestId)

    fun rerunTask(requestId: String) = imService.cancelRequest(requestId)
}
