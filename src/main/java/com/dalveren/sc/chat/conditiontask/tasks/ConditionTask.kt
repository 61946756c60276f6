/*
 * Runs one stored condition task in a coroutine and routes its outcome. doRequest first honours a
 * CANCELED status, then asks the adapter for the task's business ID to execute it, and hands the
 * result to the success, retry or failure path. Each path ends in finishTask, which removes the
 * task from TaskRegistry.
 */
package com.dalveren.sc.chat.conditiontask.tasks

import com.dalveren.sc.chat.common.createLazy
import com.dalveren.sc.chat.conditiontask.adapters.AdapterRegistry
import com.dalveren.sc.chat.conditiontask.adapters.TaskRequestAdapter
import com.dalveren.sc.chat.conditiontask.callback.CallbackRegistry
import com.dalveren.sc.chat.conditiontask.db.converters.TaskInfo
import com.dalveren.sc.chat.conditiontask.executor.TaskExecutor
import com.dalveren.sc.chat.conditiontask.executor.TaskExecutorRegistry
import com.dalveren.sc.chat.conditiontask.executor.TaskRegistry
import com.dalveren.sc.chat.conditiontask.tasks.enums.TaskStatus
import com.dalveren.sc.chat.conditiontask.tasks.enums.TaskType
import com.dalveren.sc.chat.conditiontask.utils.TaskLogger

class ConditionTask(val taskInfo: TaskInfo) {

    /**
     * Resolved on first use and then reused by every path of this task; it is null when no adapter
     * is registered, and then each adapter call below does nothing.
     */
    private val adapterLazy: Lazy<TaskRequestAdapter<Any, Any>?> =
        createLazy { AdapterRegistry.getAdapter(taskInfo.taskBizID) }

    fun getAdapter(): TaskRequestAdapter<Any, Any>? = adapterLazy.value


    internal fun getExecutor(): TaskExecutor? =
        TaskExecutorRegistry.getExecutor(taskInfo.taskWaitingCondition)

    private suspend fun checkCancel(): Boolean {
        return if (taskInfo.taskStatus == TaskStatus.CANCELED) {
            doCancelLogic()
            true
        } else {
            false
        }
    }

    private suspend fun doCancelLogic() {
        TaskLogger.info("ConditionTask canceled, ${taskInfo.simpleInfoStr()}")
        getAdapter()?.deleteTask(taskInfo)
        finishTask()
    }

    private suspend fun doFailedLogic(e: Exception) {
        taskInfo.markFailed()
        TaskLogger.error("ConditionTask executed failed, error msg: ${e.message}, ${taskInfo.simpleInfoStr()}")
        getAdapter()?.saveTask(taskInfo)
        // Failure callbacks receive the original exception, after the failed state has been saved.
        getAdapter()?.createRequest(taskInfo)?.let { request ->
            CallbackRegistry.getCallbacks(taskInfo.taskBizID)?.forEach {
                it.onFailed(request, e)
            }
        }
        finishTask()
    }

    fun doRequest() {
        TaskLogger.launch {
            try {
                // A canceled task is deleted through the adapter and unregistered without
                // executing.
                if (checkCancel()) return@launch
                // With no adapter the result is null, so the success path still runs but fires no
                // callbacks.
                val result = getAdapter()?.execute(taskInfo)
                // An exception thrown inside the success path, including from a callback, is
                // caught below and leads to a retry or a failure.
                doSuccessLogic(result)
            } catch (e: Exception) {
                // Retry while the retry budget lasts, otherwise give up and report the failure
                if (taskInfo.taskRetryCount < taskInfo.taskMaxRetryCount) {
                    doRetryLogic()
                } else {
                    doFailedLogic(e)
                }
            }
        }
    }

    private suspend fun doRetryLogic() {
        taskInfo.markRetrying()
        TaskLogger.info("ConditionTask retrying, retryCount: ${taskInfo.taskRetryCount}, ${taskInfo.simpleInfoStr()}")

        // Only RUNTIME tasks are resubmitted here; other types are only marked retrying and
        // unregistered.
        if (taskInfo.taskType == TaskType.RUNTIME) {
            getExecutor()?.submit(this)
        }
        finishTask()
    }

    private suspend fun doSuccessLogic(result: Any?) {
        taskInfo.markSuccess()
        TaskLogger.info("ConditionTask executed success, ${taskInfo.simpleInfoStr()}")
        getAdapter()?.updateTask(taskInfo)
        getAdapter()?.createRequest(taskInfo)?.let { request ->
            result?.let {
                CallbackRegistry.getCallbacks(taskInfo.taskBizID)?.forEach {
                    it.onSuccess(request, result)
                }
            }
        }
        finishTask()
    }

    private fun finishTask() {
        TaskRegistry.unregister(this)
        TaskLogger.info("Finished executed a task, ${taskInfo.simpleInfoStr()}")
    }
}
