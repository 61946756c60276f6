package com.dalveren.apm.filecache.service.clean

import java.io.File

/**
 * Builds clean strategies with limits.
 */
object CleanStrategyBuilder {

    /**
     * Keeps the [maxCount] most recently modified entries of the directory and deletes the rest,
     * each time [triggerType] fires.
     */
    fun create(triggerType: TriggerType, maxCount: Int): CleanStrategy = CountCleanStrategy(triggerType, maxCount)

    private class CountCleanStrategy(type: TriggerType, private val maxCount: Int) : CleanStrategy(type) {
        override suspend fun clean(path: String, isCustomDir: Boolean) {
            val entries = File(path).listFiles() ?: return
            entries.sortedByDescending { it.lastModified() }
                .drop(maxCount)
                .forEach { it.deleteRecursively() }
        }
    }
}
