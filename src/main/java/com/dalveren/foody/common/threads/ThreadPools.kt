package com.dalveren.foody.common.threads

import com.dalveren.spx.web.AThreadPriority
import java.util.concurrent.ExecutorService
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

/**
 * The shared thread pools, created on first use: primary for blocking I/O (grows as needed),
 * secondary for CPU work (one thread per core), tertiary a single thread for ordered work. Each
 * has an "alt" twin whose threads run at low priority.
 */
object ThreadPools {
    private val cores = Runtime.getRuntime().availableProcessors().coerceAtLeast(2)

    private val primary by lazy { ioPool("primary", AThreadPriority.NORMAL) }
    private val primaryAlt by lazy { ioPool("primary-alt", AThreadPriority.LOW) }
    private val secondary by lazy { fixedPool("secondary", cores, AThreadPriority.NORMAL) }
    private val secondaryAlt by lazy { fixedPool("secondary-alt", cores, AThreadPriority.LOW) }
    private val tertiary by lazy { fixedPool("tertiary", 1, AThreadPriority.NORMAL) }
    private val tertiaryAlt by lazy { fixedPool("tertiary-alt", 1, AThreadPriority.LOW) }

    private fun ioPool(name: String, priority: AThreadPriority): ExecutorService {
        return ThreadPoolExecutor(0, 64, 60L, TimeUnit.SECONDS, java.util.concurrent.SynchronousQueue(),
            NamedThreadFactory(name, priority))
    }

    private fun fixedPool(name: String, size: Int, priority: AThreadPriority): ExecutorService {
        val executor = ThreadPoolExecutor(size, size, 60L, TimeUnit.SECONDS, LinkedBlockingQueue(),
            NamedThreadFactory(name, priority))
        executor.allowCoreThreadTimeOut(true)
        return executor
    }

    fun primaryPool(): ExecutorService = primary

    fun primaryAltPool(): ExecutorService = primaryAlt

    fun secondaryPool(): ExecutorService = secondary

    fun secondaryAltPool(): ExecutorService = secondaryAlt

    fun tertiaryPool(): ExecutorService = tertiary

    fun tertiaryAltPool(): ExecutorService = tertiaryAlt
}
