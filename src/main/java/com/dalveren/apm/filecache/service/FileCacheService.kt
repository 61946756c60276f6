/*
 * Holds one process-wide registry of CacheDir objects keyed by string. init must run first; it
 * stores the application globally and sets the initialized flag. getOrCreate returns the
 * registered CacheDir for a key or registers a new one, then asks it for a fetch-triggered clean.
 */
package com.dalveren.apm.filecache.service

import android.app.Application
import com.dalveren.apm.base.ApmGlobal
import com.dalveren.apm.base.log.ApmErrorReporter
import com.dalveren.apm.base.log.ApmLog
import com.dalveren.apm.base.log.ApmLogState
import com.dalveren.apm.filecache.service.clean.CleanStrategies
import com.dalveren.apm.filecache.service.clean.CleanStrategy
import com.dalveren.apm.filecache.service.path.FilePathResolver
import com.dalveren.apm.filecache.service.path.PathProviders
import java.util.concurrent.ConcurrentHashMap

object FileCacheService {

    @Volatile
    private var initialized = false
    /**
     * Volatile, so a thread calling getOrCreate sees the flag that init set on another thread.
     */
    val isInitialized get() = initialized

    private val cache: ConcurrentHashMap<String, CacheDir> by lazy { ConcurrentHashMap<String, CacheDir>() }

    fun getOrCreate(
        key: String,
        persist: Boolean = false,
        pathProvider: FilePathResolver = PathProviders.DEFAULT,
        cleanStrategy: CleanStrategy = CleanStrategies.defaultStrategy()
    ): CacheDirectory {
        checkInitialized()
        // persist, pathProvider and cleanStrategy take effect only when the key is first
        // registered; later calls with the same key get the stored CacheDir unchanged.
        var cacheDir = cache[key]
        if (cacheDir == null) {
            val tempDir = CacheDir(key, persist, pathProvider, cleanStrategy)
            // putIfAbsent settles a race: if another thread stored a CacheDir first, that one is
            // returned and tempDir is dropped.
            cacheDir = cache.putIfAbsent(key, tempDir)
            if (cacheDir == null) {
                cacheDir = tempDir
            }
        }
        // Runs on every call, new or existing, so FETCH strategies clean on each lookup.
        cacheDir.onFetch()
        return cacheDir
    }

    fun init(application: Application) {
        // A repeat init keeps the first application and only logs at debug level.
        if (initialized) {
            if (ApmLog.logLevel >= ApmLogState.DEBUG.value) {
                Thread.currentThread().name.let {
                    ApmLog.debug("FileCacheService", "Init multiple times by $it")
                }
            }
            return
        }
        ApmGlobal.application = application
        initialized = true
    }

    private fun checkInitialized() {
        if (!initialized) {
            ApmErrorReporter.reportRuntime("Please init FileCacheService first!")
        }
    }

}
