package com.dalveren.sc.chat.conditiontask.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.dalveren.sc.chat.conditiontask.db.converters.TaskInfo
import kotlinx.coroutines.flow.Flow

/**
 * Persisted condition tasks, keyed by taskID; queryID is the request id the task runs for.
 */
@Dao
interface TaskDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(info: TaskInfo)

    @Update
    suspend fun update(info: TaskInfo)

    /**
     * Tasks saved but not picked up yet (still WAITING), oldest first; emits again on every change
     * of the table.
     */
    @Query("SELECT * FROM tasks WHERE taskStatus = 'WAITING' ORDER BY taskCreateTimeStamp ASC")
    fun getCurrentNewAddedTasks(): Flow<List<TaskInfo>>

    @Query("SELECT * FROM tasks WHERE queryID = :queryId ORDER BY taskCreateTimeStamp DESC")
    suspend fun getTasksByQueryId(queryId: String): List<TaskInfo>

    @Query("DELETE FROM tasks WHERE queryID = :queryId")
    suspend fun deleteByQueryId(queryId: String)
}
