/*
 * Buffers HTTP request records in memory until batchRecord drains them into one OkHttpInfo.
 * addRecord appends in a new coroutine on the IO dispatcher, so a record may not appear in a
 * batchRecord call made right after it. The mutex serializes appends and drains.
 */
package com.dalveren.apm.net.meta

import com.dalveren.apm.base.api.net.NetRequestRecord
import com.dalveren.apm.base.api.okhttp.OkHttpInfo
import com.dalveren.apm.base.extension.lazy
import com.dalveren.apm.base.thread.ApmDispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

internal object OkHttpCache {
    private val mutex by lazy { Mutex() }
    private var records = ArrayList<NetRequestRecord>()

    fun addRecord(info: NetRequestRecord) {
        GlobalScope.launch(ApmDispatchers.ioDispatcher) {
            mutex.withLock { records.add(info) }
        }
    }

    /**
     * The records are copied into the result before the list is cleared. An empty buffer returns
     * null instead of an empty batch.
     */
    suspend fun batchRecord(): OkHttpInfo? = mutex.withLock {
        if (records.isEmpty()) {
            return@withLock null
        }
        OkHttpInfo().apply {
            requests = ArrayList(records)
            records.clear()
        }
    }
}
