package com.dalveren.foody.common.threads

import java.util.concurrent.ExecutorService
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineDispatcher

/**
 * Coroutine dispatcher that runs its blocks on one of the shared thread pools.
 */
class PoolDispatcher(val pool: ExecutorService) : CoroutineDispatcher() {

    override fun dispatch(context: CoroutineContext, block: Runnable) {
        pool.execute(block)
    }

    override fun toString(): String {
        return "PoolDispatcher($pool)"
    }
}
