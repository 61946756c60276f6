/*
 * Room converters that store a TaskStatus as its enum name. On read, the names of WAITING,
 * PROCESSING, SUCCEED, FAILED and CANCELED must match exactly. Any other stored text, such as a
 * lowercase "waiting", is read as FAILED.
 */
package com.dalveren.sc.chat.conditiontask.db.converters

import androidx.room.TypeConverter
import com.dalveren.sc.chat.conditiontask.tasks.enums.TaskStatus

class TaskStatusConverter {
    @TypeConverter
    fun fromTaskStatus(taskStatus: TaskStatus): String {
        return taskStatus.name
    }

    @TypeConverter
    fun toTaskStatus(value: String): TaskStatus {
        return when {
            value == TaskStatus.WAITING.name -> TaskStatus.WAITING
            value == TaskStatus.PROCESSING.name -> TaskStatus.PROCESSING
            value == TaskStatus.SUCCEED.name -> TaskStatus.SUCCEED
            value == TaskStatus.FAILED.name -> TaskStatus.FAILED
            value == TaskStatus.CANCELED.name -> TaskStatus.CANCELED
            else -> TaskStatus.FAILED
        }
    }
}
