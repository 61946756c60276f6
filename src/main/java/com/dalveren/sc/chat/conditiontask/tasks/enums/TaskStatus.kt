/*
 * Lists task states; TaskExecutionTimeMonitor treats SUCCEED, FAILED and CANCELED as finished and
 * skips their overdue callbacks.
 */
package com.dalveren.sc.chat.conditiontask.tasks.enums

enum class TaskStatus {
    WAITING, PROCESSING, SUCCEED, FAILED, CANCELED
}
