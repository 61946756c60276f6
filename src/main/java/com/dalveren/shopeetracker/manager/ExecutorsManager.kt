package com.dalveren.shopeetracker.manager

import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.ThreadFactory
import java.util.concurrent.atomic.AtomicInteger

/**
 * Executors of the tracker: the data service serializes cache and strategy work on one thread,
 * the network service sends and fetches config.
 */
object ExecutorsManager {

    @get:JvmName("dataServiceValue")
    val dataService: ExecutorService = Executors.newSingleThreadExecutor(factory("tracker-data-"))

    @get:JvmName("networkServiceValue")
    val networkService: ExecutorService = Executors.newSingleThreadExecutor(factory("tracker-net-"))

    @JvmStatic
    fun getDataService(): ExecutorService = dataService

    @JvmStatic
    fun getNetworkService(): ExecutorService = networkService

    private fun factory(prefix: String): ThreadFactory {
        val count = AtomicInteger(0)
        return ThreadFactory { runnable ->
            Thread(runnable, prefix + count.incrementAndGet()).apply { isDaemon = true }
        }
    }
}
