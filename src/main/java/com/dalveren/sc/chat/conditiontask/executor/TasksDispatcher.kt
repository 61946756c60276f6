/*
 * Routes condition tasks from creation to their executors, and handles re-execution, removal and
 * overdue timeouts. New persist-tasks go into the database. listenDBUpdates collects newly added
 * rows and passes each one through dispatchTaskByCondition. Runtime-tasks skip the database and go
 * through sendToExecutor. On both paths TaskExecutionTimeMonitor is checked first: an overdue task
 * is marked canceled and reported to callbacks instead of being submitted. The only shared state
 * is dbObserveJob, so nothing reaches executors from the database until listenDBUpdates has been
 * called.
 */
package com.dalveren.sc.chat.conditiontask.executor

import com.dalveren.sc.chat.conditiontask.ConditionTaskServiceConfig
import com.dalveren.sc.chat.conditiontask.adapters.AdapterRegistry
import com.dalveren.sc.chat.conditiontask.callback.CallbackRegistry
import com.dalveren.sc.chat.conditiontask.db.TaskInfoDBProvider
import com.dalveren.sc.chat.conditiontask.db.converters.TaskInfo
import com.dalveren.sc.chat.conditiontask.tasks.ConditionTask
import com.dalveren.sc.chat.conditiontask.tasks.enums.TaskStatus
import com.dalveren.sc.chat.conditiontask.tasks.enums.TaskType
import com.dalveren.sc.chat.conditiontask.utils.TaskExecutionTimeMonitor
import com.dalveren.sc.chat.conditiontask.utils.TaskLogger
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.collect

object TasksDispatcher {

    /**
     * Holds the coroutine collecting new database rows, so a later listenDBUpdates call can cancel
     * it and keep only one collector running.
     */
    private var dbObserveJob: Job? = null

    /**
     * Persist-tasks are saved to db, runtime-tasks are sent straight to their executor.
     */
    fun dispatchNewAddTask(info: TaskInfo) {
        TaskLogger.launch {
            when (info.taskType) {
                TaskType.PERSIST -> {
                    saveToDb(info)
                }
                TaskType.RUNTIME -> {
                    sendToExecutor(info)
                }
            }
        }
    }

    /**
     * Serves both the database flow and reExecutePreTasksInDb. An overdue task stops here.
     * Otherwise notifyTaskOverdue is registered for later expiry before submission. If no executor
     * exists for the condition, the version is still updated but nothing is submitted.
     */
    private suspend fun dispatchTaskByCondition(info: TaskInfo) {
        if (TaskExecutionTimeMonitor.isOverdue(info)) {
            notifyTaskOverdue(info)
            return
        }
        TaskExecutionTimeMonitor.doWhenTaskOverdue(info) { notifyTaskOverdue(info) }

        val executor = TaskExecutorRegistry.getExecutor(info.taskWaitingCondition)
        // reExecutePreTasksInDb compares taskVersion with the current session id to decide whether
        // a stored task is still in progress.
        info.updateTaskVersion()
        TaskLogger.log("Update task version")
        executor?.apply {
            val task = ConditionTask(info)
            submit(task)
        }
    }

    private suspend fun saveToDb(info: TaskInfo) {
        // When no database or DAO is available, the insert is skipped silently, but the log line
        // still runs.
        TaskInfoDBProvider.getTaskInfoDB()?.getCurrentTaskDao()?.insert(info)
        TaskLogger.log("Save persist-task to db, ${info.simpleInfoStr()}")
    }

    fun listenDBUpdates() {
        dbObserveJob?.cancel("User info updates, restart db observe flow")
        dbObserveJob = TaskLogger.launch {
            TaskInfoDBProvider.getTaskInfoDB()?.getCurrentTaskDao()?.getCurrentNewAddedTasks()
                ?.collect { tasks ->
                    if (tasks.isNullOrEmpty()) {
                        return@collect
                    }

                    TaskLogger.log("Db updates")
                    tasks.forEach { info ->
                        info.markProcessing()
                        // Rows are dispatched one after another inside the collector, so a slow
                        // dispatch delays handling of the rest of the list.
                        dispatchTaskByCondition(info)
                    }
                }
        }
    }

    /**
     * Marks the runtime-task as processing and hands it to the executor of its waiting condition.
     */
    private suspend fun sendToExecutor(info: TaskInfo) {
        // The task is marked processing before the overdue check. An overdue runtime-task
        // therefore goes to processing and then straight to canceled.
        info.markProcessing()
        if (TaskExecutionTimeMonitor.isOverdue(info)) {
            notifyTaskOverdue(info)
            return
        }
        TaskExecutionTimeMonitor.doWhenTaskOverdue(info) { notifyTaskOverdue(info) }

        val task = ConditionTask(info)
        val executor = TaskExecutorRegistry.getExecutor(info.taskWaitingCondition)
        TaskLogger.log("Send runtime-task to $executor, ${info.simpleInfoStr()}")
        executor?.submit(task)
    }

    private suspend fun notifyTaskOverdue(info: TaskInfo) {
        TaskLogger.log("Task dispatched overdue, max ${info.expireTime}s, ${info.simpleInfoStr()}")
        // Reset biz task status to canceled
        info.markCanceled()

        // Notify upstream callbacks
        AdapterRegistry.getAdapter(info.taskBizID)?.createRequest(info)?.let { request ->
            CallbackRegistry.getCallbacks(info.taskBizID)?.forEach { it.onTimeout(request) }
        }
    }

    private suspend fun reExecutePreTasksInDb(queryId: String) {
        // Stays true when the database, the DAO or the row is missing. Only the first row returned
        // for the query id is considered.
        var canNotFindTaskInDb = true
        TaskInfoDBProvider.getTaskInfoDB()?.getCurrentTaskDao()?.getTasksByQueryId(queryId)?.let { infoList ->
            infoList.firstOrNull()?.let { info ->

                canNotFindTaskInDb = false
                // Example: a row with the current session id and status PROCESSING is skipped. The
                // same row with status FAILED, or with any status under another version, is reset
                // and dispatched again.
                if (info.taskVersion == ConditionTaskServiceConfig.getSessionId()
                    // If previous task is proceeding,
                    // need to check whether the task is failed or success.
                    // And then decide status should be retry or just skip this retry request.
                    && info.taskStatus != TaskStatus.SUCCEED
                    && info.taskStatus != TaskStatus.FAILED
                    && info.taskStatus != TaskStatus.CANCELED
                ) {
                    TaskLogger.log("Skip re-execute task because this task is in proceeding, ${info.simpleInfoStr()}")
                    return
                }

                info.resetStatus()
                dispatchTaskByCondition(info)
                TaskLogger.log("Re execute task, ${info.simpleInfoStr()}")
            }
        }

        if (canNotFindTaskInDb) {
            TaskLogger.log("Skip re-execute task because this task can not be found in db")
        }
    }

    fun reExecuteTask(queryID: String) {
        // Empty or blank query ids are ignored without launching a coroutine.
        if (queryID.isEmpty() || queryID.isBlank()) return

        TaskLogger.launch {
            // A task still held by TaskRegistry is only resumed in place. Only unknown ids fall
            // back to the database.
            val task = getTaskByQueryId(queryID)
            if (task == null) {
                reExecutePreTasksInDb(queryID)
                return@launch
            }

            resumeTaskIfPaused(task)
        }
    }

    fun removeTask(queryID: String) {
        if (queryID.isEmpty() || queryID.isBlank()) return

        TaskLogger.launch {
            // cancel task
            val task = getTaskByQueryId(queryID)
            // The registered task is marked canceled before its row is deleted. The delete runs
            // even when no registered task exists.
            if (task != null) {
                cancelProceedingTask(task)
            }
            // remove task
            TaskInfoDBProvider.getTaskInfoDB()?.getCurrentTaskDao()?.deleteByQueryId(queryID)
            TaskLogger.log("Remove task, task queryID: $queryID")
        }
    }

    private fun getTaskByQueryId(queryID: String): TaskInfo? {
        return TaskRegistry.getTask(queryID)?.taskInfo
    }

    private suspend fun resumeTaskIfPaused(task: TaskInfo) {
        // Only CANCELED tasks are resumed. Resuming just switches the status back to processing;
        // nothing is resubmitted to an executor here.
        if (task.taskStatus != TaskStatus.CANCELED) {
            TaskLogger.log("Skip re-execute task because this task is in proceeding, ${task.simpleInfoStr()}")
            return
        }
        task.markProcessing()

        TaskLogger.log("Mark proceeding task status from CANCEL to PROCESSING, ${task.simpleInfoStr()}")
    }

    private suspend fun cancelProceedingTask(task: TaskInfo) {
        task.markCanceled()
        TaskLogger.log("Mark proceeding task status to CANCEL, ${task.simpleInfoStr()}")
    }
}
