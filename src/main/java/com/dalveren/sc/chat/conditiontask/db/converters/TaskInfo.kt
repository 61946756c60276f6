/*
 * A Room row for one queued request task: where to send it, its parameters, the condition it waits
 * on, and its status and retry counters. The listed converters let Room store the map, enum and
 * Condition fields. Each mark or reset method takes the object's mutex, changes fields, and writes
 * the row through the DAO only for PERSIST tasks. Other task types change only in memory. The
 * mutex is @Ignore, so it is no column, and each instance starts with its own unlocked one.
 */
package com.dalveren.sc.chat.conditiontask.db.converters

import androidx.annotation.Keep
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.Index
import androidx.room.PrimaryKey
import androidx.room.TypeConverters
import com.dalveren.sc.chat.conditiontask.ConditionTaskServiceConfig
import com.dalveren.sc.chat.conditiontask.conditions.Condition
import com.dalveren.sc.chat.conditiontask.db.TaskInfoDBProvider
import com.dalveren.sc.chat.conditiontask.tasks.enums.RequestType
import com.dalveren.sc.chat.conditiontask.tasks.enums.TaskStatus
import com.dalveren.sc.chat.conditiontask.tasks.enums.TaskType
import kotlinx.coroutines.sync.Mutex
import java.util.UUID

@Keep
@Entity(tableName = "tasks",
    indices = arrayOf(Index("queryID", unique = true))
)
@TypeConverters(
    HashMapConverter::class,
    TaskStatusConverter::class,
    RequestTypeConverter::class,
    ConditionConverter::class,
    TaskTypeConverter::class
)
data class TaskInfo (
    @PrimaryKey(autoGenerate = false)
    val taskID: String = UUID.randomUUID().toString(),

    var taskVersion: String = "",

    var taskStatus: TaskStatus = TaskStatus.WAITING,
    var taskRetryCount: Int = 0,
    val taskMaxRetryCount: Int = 3,

    val queryID: String = "",
    val requestUrl: String = "",
    val requestParams: HashMap<String, String>? = null,
    val requestType: RequestType = RequestType.GET,
    val taskType: TaskType = TaskType.PERSIST,

    val taskWaitingCondition: Condition = Condition.NETWORK,

    val taskBizID: String = "",

    var taskCreateTimeStamp: String = System.currentTimeMillis().toString(),

    val expireTime: Long = 1800L
) {

    @Ignore
    var mutex: Mutex = Mutex(locked = false)

    internal suspend fun markCanceled()  {
        mutex.lock()
        try {
            taskStatus = TaskStatus.CANCELED
            if (taskType == TaskType.PERSIST) {
                // If the database or DAO is null, the write is skipped and the status change stays
                // in memory only.
                TaskInfoDBProvider.getTaskInfoDB()?.currentTaskDao()?.update(this)
            }
        }finally {
            mutex.unlock()
        }
    }

    internal suspend fun markRetrying() {
        mutex.lock()
        try {
            // The count rises on every retry, e.g. 0 becomes 1, whatever the task type.
            taskRetryCount++
            if (taskType == TaskType.PERSIST) {
                taskStatus = TaskStatus.WAITING
                TaskInfoDBProvider.getTaskInfoDB()?.currentTaskDao()?.update(this)
            } else {
                // Non-persisted tasks skip WAITING and are not saved.
                taskStatus = TaskStatus.PROCESSING

            }
        }finally {
            mutex.unlock()
        }
    }

    internal suspend fun markFailed() {
        mutex.lock()
        try {
            taskStatus = TaskStatus.FAILED
            if (taskType == TaskType.PERSIST) {
                TaskInfoDBProvider.getTaskInfoDB()?.currentTaskDao()?.update(this)
            }
        }finally {
            mutex.unlock()
        }
    }

    internal suspend fun markProcessing() {
        mutex.lock()
        try {
            taskStatus = TaskStatus.PROCESSING
            if (taskType == TaskType.PERSIST) {
                TaskInfoDBProvider.getTaskInfoDB()?.currentTaskDao()?.update(this)
            }
        }finally {
            mutex.unlock()
        }
    }

    internal suspend fun markSuccess() {
        mutex.lock()
        try {
            taskStatus = TaskStatus.SUCCEED
            if (taskType == TaskType.PERSIST) {
                TaskInfoDBProvider.getTaskInfoDB()?.currentTaskDao()?.update(this)
            }
        }finally {
            mutex.unlock()
        }
    }

    internal suspend fun resetStatus() {
        mutex.lock()
        try {
            // Restarts the task: status PROCESSING, a new timestamp, and the retry count back to
            // 0.
            this.taskStatus = TaskStatus.PROCESSING
            this.taskCreateTimeStamp = System.currentTimeMillis().toString()
            this.taskRetryCount = 0
            if (this.taskType == TaskType.PERSIST) {
                TaskInfoDBProvider.getTaskInfoDB()?.currentTaskDao()?.update(this)
            }
        }finally {
            mutex.unlock()
        }
    }

    internal fun simpleInfoStr(): String {
        // Reads the fields without taking the mutex.
        return "STATUS: $taskStatus, TYPE: $taskType, ID: $taskID, QUERY_ID: $queryID"
    }

    // 调用此函数，只需要持有对象，无需加锁
    internal suspend fun updateTaskVersion() {
        mutex.lock()
        try {
            // Only PERSIST tasks get the current session id as their version; others are left
            // unchanged.
            if (taskType == TaskType.PERSIST) {
                taskVersion = ConditionTaskServiceConfig.getSessionId()
                TaskInfoDBProvider.getTaskInfoDB()?.currentTaskDao()?.update(this)
            }
        }finally {
            mutex.unlock()
        }
    }
}
