package com.dalveren.sc.chat.conditiontask.adapters

import com.dalveren.sc.chat.conditiontask.db.converters.TaskInfo

/**
 * Turns one business's requests into condition tasks and runs them. The bizID names the business;
 * tasks keep it so the adapter and callbacks of a stored task can be found again.
 */
interface TaskRequestAdapter<REQ, RESP> {
    fun getBizID(): String

    fun toTaskInfo(rawRequest: REQ): TaskInfo

    fun createRequest(taskInfo: TaskInfo): REQ

    fun getRequestId(req: REQ): String

    /**
     * True for a request that is already in flight, so sending it again would duplicate it.
     */
    fun isFake(req: REQ): Boolean

    /**
     * Records that the request is in flight.
     */
    fun markAsSent(req: REQ)

    suspend fun execute(info: TaskInfo): RESP

    suspend fun updateTask(info: TaskInfo)

    suspend fun deleteTask(info: TaskInfo)

    suspend fun saveTask(info: TaskInfo)
}
