/*
 * Gives a string key a cache directory whose path is resolved once, at construction, and cleans it
 * on the IO dispatcher when its strategy's trigger type fires. An OBSERVE strategy puts a file
 * observer on the directory that asks for a clean on file creation. A FETCH strategy is asked for
 * a clean through onFetch.
 */
package com.dalveren.apm.filecache.service

import android.os.FileObserver
import com.dalveren.apm.base.thread.ApmDispatchers
import com.dalveren.apm.filecache.service.clean.CleanStrategy
import com.dalveren.apm.filecache.service.clean.TriggerType
import com.dalveren.apm.filecache.service.common.CacheFileObserver
import com.dalveren.apm.filecache.service.path.FilePathResolver
import java.io.File
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

data class CacheDir(
    private val key: String,
    private val persist: Boolean,
    private val pathProvider: FilePathResolver,
    private val cleanStrategy: CleanStrategy
) : CacheDirectory {
    private val path: String
    override fun getPath(): String {
        return path
    }

    var observer: CacheFileObserver? = null

    init {
        // The path is resolved once here, and getPath and getCacheDir both reuse it.
        path = pathProvider.resolvePath(key, persist)

        // init
        GlobalScope.launch(ApmDispatchers.ioDispatcher) {
            initObserver()
        }
    }

    override fun getCacheDir(): File {
        return File(path)
    }

    /**
     *  If meet the trigger condition. Execute the clean task.
     */
    fun runClean(type: TriggerType) {
        // Each strategy has one trigger type, and every other trigger type is ignored.
        if (cleanStrategy.triggerType != type) return

        // do clean
        GlobalScope.launch(ApmDispatchers.ioDispatcher) {
            cleanStrategy.clean(path, persist)
        }
    }

    private suspend fun initObserver() {
        if (cleanStrategy.triggerType != TriggerType.OBSERVE) return

        /*
           maintain a watch object for the entire path
          */
        observer = CacheFileObserver(File(path), FileObserver.CREATE).observe { event, s ->
            GlobalScope.launch(ApmDispatchers.ioDispatcher) {
                runClean(TriggerType.OBSERVE)
            }
        }
    }

    /**
     * Cleans only when the strategy's trigger type is FETCH; any other strategy returns without
     * cleaning.
     */
    fun onFetch() {
        GlobalScope.launch(ApmDispatchers.ioDispatcher){
            runClean(TriggerType.FETCH)
        }
    }
}
