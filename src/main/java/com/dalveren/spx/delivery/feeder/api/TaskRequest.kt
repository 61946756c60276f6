/*
 * Request body that carries one assignment task id, which Gson serializes as assignment_task_id.
 */
package com.dalveren.spx.delivery.feeder.api

import com.google.gson.annotations.SerializedName

class TaskRequest(taskId: String) {
    @SerializedName("assignment_task_id")
    val assignmentTaskId: String = taskId

    /**
     * Two requests are equal exactly when their task ids match, and hashCode hashes the same id,
     * so both agree.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is TaskRequest) return false

        return assignmentTaskId == other.assignmentTaskId
    }

    override fun hashCode(): Int {
        return assignmentTaskId.hashCode()
    }

    override fun toString(): String {
        return "TaskReq(taskId=$assignmentTaskId)"
    }
}
