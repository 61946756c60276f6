/*
 * Sends typed requests into the task dispatcher and manages callbacks for one adapter's bizID. The
 * adapter converts each request into task info and supplies its id. It also decides whether a
 * request is fake. Callbacks go into the shared CallbackRegistry under the adapter's bizID. The
 * adapter itself is registered in AdapterRegistry when the sender is built.
 */
package com.dalveren.sc.chat.conditiontask

import com.dalveren.sc.chat.conditiontask.adapters.AdapterRegistry
import com.dalveren.sc.chat.conditiontask.adapters.TaskRequestAdapter
import com.dalveren.sc.chat.conditiontask.callback.CallbackRegistry
import com.dalveren.sc.chat.conditiontask.callback.TaskCallback
import com.dalveren.sc.chat.conditiontask.executor.TasksDispatcher
import com.dalveren.sc.chat.conditiontask.utils.TaskLogger

open class ConditionTaskSender<REQ : Any, RESP : Any>(private val adapter: TaskRequestAdapter<REQ, RESP>) {
    init {
        // Building a second sender whose adapter has an already registered bizID throws
        // IllegalStateException from the registry.
        AdapterRegistry.registerAdapter(adapter as TaskRequestAdapter<Any, Any>)
    }

    fun dispatchRequest(request: REQ, cancelable: Boolean): String? {
        // A cancelable fake request is dropped: nothing is dispatched and null is returned.
        if (cancelable && adapter.isFake(request)) {
            return null
        }

        // Only real requests are marked as sent. A fake request that is not cancelable is still
        // dispatched, but without being marked.
        if (!adapter.isFake(request)) {
            adapter.markAsSent(request)
        }

        val task = adapter.toTaskInfo(request)
        TasksDispatcher.dispatchNewAddTask(task)

        val requestKey = adapter.getRequestId(request)
        TaskLogger.log("Request[$requestKey] dispatched")
        return requestKey
    }

    fun cancelRequest(requestId: String) {
        // Passes the id to TasksDispatcher.reExecuteTask; no task is removed here.
        TasksDispatcher.reExecuteTask(requestId)
    }

    fun removeRequest(requestId: String) {
        TasksDispatcher.removeTask(requestId)
    }

    fun addCallback(callback: TaskCallback<REQ, RESP>) {
        CallbackRegistry.addCallback(adapter.getBizID(), callback as TaskCallback<Any, Any>)
    }

    fun removeCallback(callback: TaskCallback<REQ, RESP>) {
        CallbackRegistry.removeCallback(adapter.getBizID(), callback as TaskCallback<Any, Any>)
    }

    fun checkRequest(req: REQ): Boolean {
        return adapter.isFake(req)
    }
}
