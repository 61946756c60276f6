/*
 * Room converters that store a TaskType as its enum name. Only the exact PERSIST name reads back
 * as PERSIST. RUNTIME's name and every other string read as RUNTIME.
 */
package com.dalveren.sc.chat.conditiontask.db.converters

import androidx.room.TypeConverter
import com.dalveren.sc.chat.conditiontask.tasks.enums.TaskType

class TaskTypeConverter {
    @TypeConverter
    fun fromTaskType(taskType: TaskType): String {
        return taskType.name
    }

    @TypeConverter
    fun toTaskType(value: String): TaskType {
        return when {
            value == TaskType.PERSIST.name -> TaskType.PERSIST
            value == TaskType.RUNTIME.name -> TaskType.RUNTIME
            else -> TaskType.RUNTIME
        }
    }
}
