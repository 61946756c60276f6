/*
 * Runs condition tasks in order behind one wait condition. submit logs the task and notifies the
 * callbacks for its business id with the request its adapter builds. It then records the task in
 * TaskRegistry by query ID and queues it on an unlimited channel. A coroutine started at
 * construction on the secondary dispatcher takes one task at a time, calls checkCondition, then
 * calls doRequest. The next task is received only after doRequest returns.
 */
package com.dalveren.sc.chat.conditiontask.executor

import com.dalveren.foody.common.threads.ThreadDispatchers
import com.dalveren.sc.chat.conditiontask.adapters.AdapterRegistry
import com.dalveren.sc.chat.conditiontask.callback.CallbackRegistry
import com.dalveren.sc.chat.conditiontask.conditions.AbsWaitCondition
import com.dalveren.sc.chat.conditiontask.tasks.ConditionTask
import com.dalveren.sc.chat.conditiontask.utils.TaskLogger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch

internal class TaskExecutor(
    private val mCondition: AbsWaitCondition
) {

    private val taskChannel = Channel<ConditionTask>(capacity = Channel.UNLIMITED)

    init {
        // Handles queued tasks one at a time, each once the condition is met
        launch {
            var task = taskChannel.receive()
            while (true) {
                TaskLogger.log("${this@TaskExecutor} received a task, ${task.taskInfo.simpleInfoStr()}")
                mCondition.checkCondition()
                task.doRequest()
                task = taskChannel.receive()
            }
        }
    }

    suspend fun submit(task: ConditionTask) {
        val taskInfo = task.taskInfo
        TaskLogger.log("$this added a task, ${taskInfo.simpleInfoStr()}")
        // Callbacks fire only when an adapter exists for the business id and returns a request.
        // The task is registered and queued either way.
        val request = AdapterRegistry.getAdapter(taskInfo.taskBizID)?.createRequest(taskInfo)
        request?.let { CallbackRegistry.getCallbacks(taskInfo.taskBizID)?.forEach {
            callback -> callback.onDispatched(it)
        } }
        TaskRegistry.register(task)
        taskChannel.send(task)
    }

    fun launch(block: suspend CoroutineScope.() -> Unit): Job {
        return GlobalScope.launch(ThreadDispatchers.secondaryDispatcher, block = block)
    }

    override fun toString(): String {
        return "TaskExecutor[condition: $mCondition]"
    }
}
