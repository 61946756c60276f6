/*
 * Holds shared, lazily built preset strategies: a no-op one, plus size, age and count limits built
 * through CleanStrategyBuilder, all triggered on FETCH. Only the no-op and ten-megabyte presets
 * have public getters, and each getter returns the same instance on every call.
 */
package com.dalveren.sc.filecache.service.clean

import com.dalveren.sc.filecache.service.clean.CleanStrategyBuilder.createAgeStrategy
import com.dalveren.sc.filecache.service.clean.CleanStrategyBuilder.createCountStrategy
import com.dalveren.sc.filecache.service.clean.CleanStrategyBuilder.createSizeStrategy
import java.util.concurrent.TimeUnit

/**
 * Clean Strategies
 *
 */
object CleanStrategies {
    /**
     * cleanUp does nothing, so directories using this preset are never pruned.
     */
    private class NoCleanStrategy(type: TriggerType) : CleanStrategy(type) {
        override suspend fun cleanUp(path: String, force: Boolean) {
        }
    }

    @JvmStatic
    fun getNotClean() : CleanStrategy {
        return NOT_CLEAN
    }

    private val NOT_CLEAN by lazy {
        NoCleanStrategy(TriggerType.FETCH)
    }

    @JvmStatic
    fun getTenMb() : CleanStrategy {
        return TEN_MB
    }

    /**
     * 10 * 1024 * 1024 = 10,485,760 bytes, summed over files in the order the traversal yields
     * them.
     */
    private val TEN_MB by lazy {
        createSizeStrategy(
            TriggerType.FETCH,
            10 * 1024 * 1024
        )
    }

    private val THREE_DAY by lazy {
        // TimeUnit gives three days as 259,200,000 ms.
        createAgeStrategy(TriggerType.FETCH, TimeUnit.DAYS.toMillis(3))
    }

    private val LAST_TEN by lazy {
        createCountStrategy(TriggerType.FETCH, 10)
    }
}
