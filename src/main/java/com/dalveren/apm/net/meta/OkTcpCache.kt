/*
 * Collects TCP connection records in memory and hands them out as one OkTcpInfo per batchRecord
 * call. Each addRecord appends asynchronously on the IO dispatcher under the mutex, so it may land
 * after a drain that was called later.
 */
package com.dalveren.apm.net.meta

import com.dalveren.apm.base.api.net.NetRequestRecord
import com.dalveren.apm.base.api.oktcp.OkTcpInfo
import com.dalveren.apm.base.extension.lazy
import com.dalveren.apm.base.thread.ApmDispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

internal object OkTcpCache {
    private val mutex by lazy { Mutex() }
    private var records = ArrayList<NetRequestRecord>()

    fun addRecord(info: NetRequestRecord) {
        GlobalScope.launch(ApmDispatchers.ioDispatcher) {
            mutex.withLock { records.add(info) }
        }
    }

    /**
     * This copies the buffered records into connections, then empties the buffer, all under the
     * lock. It yields null when the buffer holds nothing.
     */
    suspend fun batchRecord(): OkTcpInfo? = mutex.withLock {
        if (records.isEmpty()) {
            return@withLock null
        }
        OkTcpInfo().apply {
            connections = ArrayList(records)
            records.clear()
        }
    }
}
