/*
 * A Room database of TaskInfo rows, with one file per id: id "42" gives "condition_tasks_42".
 * create builds the database and records that id. The DAO getters return the DAO only while the
 * uid provider returns this same id, and otherwise return null.
 */
package com.dalveren.sc.chat.conditiontask.db

import androidx.room.Database
import androidx.room.RoomDatabase
import com.dalveren.sc.chat.conditiontask.ConditionTaskServiceConfig
import com.dalveren.sc.chat.conditiontask.db.converters.TaskInfo

@Database(entities = [TaskInfo::class], version = 1)
abstract class TaskInfoDB : RoomDatabase() {

    companion object {
        fun create(id: String): TaskInfoDB {
            return DBUtils.buildRoom(TaskInfoDB::class.java, "condition_tasks_$id")
                .build().apply { this.id = id }
        }
    }

    /**
     * Assigned by create right after build; reading it before then throws.
     */
    lateinit var id: String

    // Runs the function only when the configured id matches this database's id
    fun <T> runIfCurrent(function: () -> T): T? {
        if (ConditionTaskServiceConfig.getUidProvider().invoke() != id) {
            return null
        }
        return function.invoke()
    }

    abstract fun taskDao(): TaskDao?

    fun currentTaskDao(): TaskDao? {
        return runIfCurrent { taskDao() }
    }

    fun getCurrentTaskDao(): TaskDao? = currentTaskDao()
}
