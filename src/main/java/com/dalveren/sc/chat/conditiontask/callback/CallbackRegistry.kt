/*
 * Keeps a thread-safe queue of callbacks for each bizID. The queue is created on first add, and
 * getCallbacks returns null until then.
 */
package com.dalveren.sc.chat.conditiontask.callback

import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ConcurrentLinkedQueue

object CallbackRegistry {
    private val callbacksByBizId =
        ConcurrentHashMap<String, ConcurrentLinkedQueue<TaskCallback<Any, Any>>>()

    fun getCallbacks(bizID: String) = callbacksByBizId[bizID]

    fun addCallback(bizID: String, callback: TaskCallback<Any, Any>) {
        var callbacks = callbacksByBizId[bizID]

        if (callbacks == null) {
            val newCallbacks = ConcurrentLinkedQueue<TaskCallback<Any, Any>>()
            // If another thread inserted a queue first, putIfAbsent returns that queue. Both
            // callers then add to that one, so no callback is lost.
            callbacks = callbacksByBizId.putIfAbsent(bizID, newCallbacks)
            if (callbacks == null) {
                callbacks = newCallbacks
            }

        }

        callbacks.add(callback)
    }

    fun removeCallback(bizID: String, callback: TaskCallback<Any, Any>) {
        val callbacks = callbacksByBizId[bizID]
        // Removing from an unknown bizID does nothing.
        callbacks?.remove(callback)
    }
}
