/*
 * Keeps one process-wide map of cache directories, keyed by string. init only sets an initialized
 * flag. acquireDir checks that flag, logging but not failing when it is unset, then returns the
 * CacheDir for the key, creating it on first request, and calls onFetch on it for every
 * acquisition.
 */
package com.dalveren.sc.filecache.service

import android.app.Application
import com.dalveren.sc.chat.log.impl.ChatLogger
import com.dalveren.sc.filecache.service.clean.CleanStrategies
import com.dalveren.sc.filecache.service.clean.CleanStrategy
import com.dalveren.sc.filecache.service.path.PathProviders
import com.dalveren.sc.filecache.service.path.PathResolver
import java.util.concurrent.ConcurrentHashMap

object FileCacheService {
    private const val TAG = "FileCacheService"

    /**
     * Concurrent map, so acquireDir can be called from several threads without external locking.
     */
    private val cache: ConcurrentHashMap<String, CacheDir> by lazy { ConcurrentHashMap() }
    @Volatile
    var isInitialized: Boolean = false
        private set

    fun init(app: Application) {
        if (isInitialized) {
            ChatLogger.logVerbose(TAG) { "Init multiple times by ${Thread.currentThread().name}" }
            return
        }
        isInitialized = true
    }

    /**
     * Only logs; acquireDir still proceeds when init was never called.
     */
    private fun initPreCheck() {
        if (!isInitialized) {
            ChatLogger.logDebug(TAG) { "Please init FileCacheService first!" }
        }
    }

    fun acquireDir(
        key: String,
        persist: Boolean = false,
        pathProvider: PathResolver = PathProviders.getBaseDir(),
        cleanStrategy: CleanStrategy = CleanStrategies.getTenMb(),
    ): FilePathProvider {
        initPreCheck()
        // getOrPut keeps the first CacheDir registered for a key, so persist, pathProvider and
        // cleanStrategy passed on later calls for that key are ignored.
        return cache.getOrPut(key) {
            CacheDir(key, persist, pathProvider, cleanStrategy)
        }.apply { onFetch() }
    }
}
