/*
 * Keeps one request adapter per bizID so other code can look the adapter up by that id.
 */
package com.dalveren.sc.chat.conditiontask.adapters

import java.util.concurrent.ConcurrentHashMap

object AdapterRegistry {
    private val adaptersByBizId = ConcurrentHashMap<String, TaskRequestAdapter<Any, Any>>()

    fun getAdapter(bizID: String) = adaptersByBizId[bizID]

    /**
     * A duplicate bizID throws, and the adapter registered first stays in place.
     */
    fun registerAdapter(adapter: TaskRequestAdapter<Any, Any>) {
        val existingAdapter = adaptersByBizId[adapter.getBizID()]

        if (existingAdapter != null) {
            throw IllegalStateException("BizID: \"${adapter.getBizID()}\" has already been registered by ${existingAdapter::class.java.simpleName}")
        }

        adaptersByBizId[adapter.getBizID()] = adapter
    }
}
