package com.dalveren.apm.filecache.service.common

import android.os.FileObserver
import java.io.File
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * Watches one cache directory and hands each event to the registered listeners; watching starts
 * with the first listener.
 */
@Suppress("DEPRECATION")
class CacheFileObserver(file: File, mask: Int) : FileObserver(file.absolutePath, mask) {

    private val listeners = CopyOnWriteArrayList<(Int, String?) -> Unit>()

    private val mutex = Mutex()

    override fun onEvent(event: Int, path: String?) {
        listeners.forEach { it(event, path) }
    }

    suspend fun observe(listener: (Int, String?) -> Unit): CacheFileObserver = apply {
        mutex.withLock {
            listeners += listener
            if (listeners.size == 1) {
                startWatching()
            }
        }
    }
}
