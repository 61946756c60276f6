package com.dalveren.apm.filecache.service.clean

/**
 * Ready-made clean strategies.
 */
object CleanStrategies {

    /**
     * Triggered on fetch and deletes nothing.
     */
    private class NoCleanStrategy(type: TriggerType) : CleanStrategy(type) {
        override suspend fun clean(path: String, isCustomDir: Boolean) {
        }
    }

    private val NOT_CLEAN: CleanStrategy by lazy { NoCleanStrategy(TriggerType.FETCH) }

    /**
     * Strategy used by FileCacheService when the caller gives none: the directory is kept as is.
     */
    @JvmStatic
    fun defaultStrategy(): CleanStrategy = NOT_CLEAN
}
