/*
 * Represents one cache directory whose path is resolved once from key and persist, and it runs its
 * clean strategy on background coroutines when a matching trigger fires. Construction starts
 * registration of a file observer on the secondary dispatcher, and registration happens only for
 * OBSERVE strategies. Each event that observer reports requests an OBSERVE clean, while onFetch
 * requests a FETCH clean.
 */
package com.dalveren.sc.filecache.service

import android.os.FileObserver
import com.dalveren.foody.common.threads.ThreadDispatchers
import com.dalveren.sc.filecache.service.clean.CleanStrategy
import com.dalveren.sc.filecache.service.clean.TriggerType
import com.dalveren.sc.filecache.service.common.CacheFileObserver
import com.dalveren.sc.filecache.service.path.PathResolver
import java.io.File
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

data class CacheDir(
    val key: String,
    val persist: Boolean,
    val pathProvider: PathResolver,
    val cleanStrategy: CleanStrategy
) : FilePathProvider {

    private val path: String = pathProvider.resolve(key, persist)

    override fun getPath(): String = path

    var observer: CacheFileObserver? = null

    init {
        GlobalScope.launch(ThreadDispatchers.secondaryDispatcher) {
            initObserver()
        }
    }

    /**
     * 尝试清除一次缓存文件
     */
    fun clean(type: TriggerType) {
        val strategy = cleanStrategy
        // Triggers that differ from the strategy's type are ignored, so each instance cleans on
        // one kind of event only. For example, a FETCH strategy never cleans from observer events.
        if (strategy.triggerType == type) {
            GlobalScope.launch(ThreadDispatchers.secondaryDispatcher) {
                strategy.cleanUp(path, persist)
            }
        }
    }

    /**
     * 创建一个文件目录监听器
     */
    private suspend fun initObserver() {
        if (cleanStrategy.triggerType != TriggerType.OBSERVE) {
            return
        }
        observer = CacheFileObserver(File(path), FileObserver.CREATE).register { event, _ ->
            GlobalScope.launch(ThreadDispatchers.secondaryDispatcher) {
                clean(TriggerType.OBSERVE)
            }
        }
    }

    fun onFetch() {
        GlobalScope.launch(ThreadDispatchers.secondaryDispatcher) {
            clean(type = TriggerType.FETCH)
        }
    }

}
