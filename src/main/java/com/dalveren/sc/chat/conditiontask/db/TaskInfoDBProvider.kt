package com.dalveren.sc.chat.conditiontask.db

import com.dalveren.sc.chat.conditiontask.ConditionTaskServiceConfig

/**
 * One task database per user: the database of the user the service is configured for, or null
 * while no user is set.
 */
object TaskInfoDBProvider {
    private val databases = HashMap<String, TaskInfoDB>()

    @Synchronized
    fun getTaskInfoDB(): TaskInfoDB? {
        val uid = ConditionTaskServiceConfig.getUidProvider().invoke()
        if (uid.isEmpty()) {
            return null
        }
        return databases.getOrPut(uid) { TaskInfoDB.create(uid) }
    }
}
