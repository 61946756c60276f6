/*
 * Wraps an Android FileObserver so that each file event is passed on to every registered callback,
 * and logs a debug note when events come in bursts. register adds a callback under a coroutine
 * Mutex and starts watching when the list goes from empty to one entry. onEvent runs on the
 * observer's own thread: it first records a timestamp, then calls each callback in order while
 * holding the list's lock.
 */
package com.dalveren.sc.filecache.service.common

import android.os.Build
import android.os.FileObserver
import androidx.annotation.RequiresApi
import com.dalveren.sc.chat.log.impl.ChatLogger
import java.io.File
import java.util.LinkedList
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

@RequiresApi(Build.VERSION_CODES.Q)
class CacheFileObserver(
    file: File,
    mask: Int,
    private val warningCount: Int = 10,
    private val warningInterval: Long = 1000,
) : FileObserver(file, mask) {
    /**
     * Created lazily, so no Mutex exists until the first register call.
     */
    private val mutexLazy = lazy { Mutex() }
    override fun onEvent(event: Int, path: String?) {
        checkEventFrequently()
        notifyListeners(event, path)
    }

    private val listeners = mutableListOf<(Int, String?) -> Unit>()
    private val eventTimes = LinkedList<Long>()

    private fun getMutex() = mutexLazy.value

    // Logs when warningCount events arrive within less than warningInterval milliseconds.
    private fun checkEventFrequently() {
        eventTimes.add(System.currentTimeMillis())
        // Sliding window: for example, with 10 events, the first at 0 ms and the tenth at 800 ms,
        // 800 is less than 1000 and is logged. The oldest entry is then dropped, so every later
        // event checks the newest 10 again.
        if (eventTimes.size == warningCount) {
            val stop = eventTimes.last
            val start = eventTimes.first
            val interval = stop - start
            if (interval < warningInterval) {
                ChatLogger.logDebug("CacheFileObserver") {
                    "[checkEventFrequently] $interval"
                }
            }
            eventTimes.removeFirst()
        }
    }

    private fun notifyListeners(event: Int, path: String?) {
        // Callbacks run inside this lock, so a register call waits until a dispatch finishes.
        synchronized(listeners) {
            listeners.forEach {
                it(event, path)
            }
        }
    }

    suspend fun register(listener: (Int, String?) -> Unit) = apply {
        getMutex().withLock {
            synchronized(listeners) { listeners += listener }
            // Checked inside the Mutex, so two concurrent first registrations cannot both call
            // startWatching.
            if (listeners.size == 1) {
                startWatching()
            }
        }
    }
}
