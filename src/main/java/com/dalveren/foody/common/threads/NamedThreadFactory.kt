/*
 * Creates threads named from a prefix plus a running number and keeps a weak reference to each
 * one. Each thread sets its own Android scheduling priority from the factory's setting as soon as
 * it starts, then runs its task.
 */
package com.dalveren.foody.common.threads

import android.util.Log
import com.dalveren.spx.web.AThreadPriority
import com.dalveren.sc.common.util.AppContextHolder
import java.lang.ref.WeakReference
import java.util.LinkedList
import java.util.concurrent.ThreadFactory
import java.util.concurrent.atomic.AtomicInteger

class NamedThreadFactory : ThreadFactory {

    private val counter = AtomicInteger(0)
    private var namePrefix: String
    private var priority = AThreadPriority.NORMAL

    @Suppress("MemberVisibilityCanBePrivate")
    val threads = LinkedList<WeakReference<Thread>>()

    constructor(name: String) {
        namePrefix = name
    }

    constructor(name: String, priority: AThreadPriority) {
        namePrefix = name
        this.priority = priority
    }

    override fun newThread(runnable: Runnable): Thread {
        // The counter starts at 0 and is incremented before use, so the prefix "io" gives "io-1",
        // "io-2" and so on. It is atomic, so concurrent calls never get the same number.
        val name = namePrefix + '-'.toString() + counter.incrementAndGet().toString()
        if (AppContextHolder.isLoggable()) {
            Log.i("Thread", "new Thread:$name")
        }
        val thread = PriorityThread(runnable, name, this)
        // The list is locked because newThread may be called from several threads at once. Weak
        // references let finished threads be garbage-collected.
        synchronized(threads) { threads.add(WeakReference(thread)) }
        return thread
    }

    override fun toString(): String {
        return super.toString() + " name = " + namePrefix
    }

    private class PriorityThread(runnable: Runnable, name: String, private val factory: NamedThreadFactory) : Thread(runnable, name) {
        override fun run() {
            // The priority is set inside run because setThreadPriority applies to the calling
            // thread, which here is the new thread. NORMAL keeps the default priority.
            when (factory.priority) {
                AThreadPriority.HIGH -> {
                    android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_DISPLAY)
                }
                AThreadPriority.LOW -> {
                    android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_BACKGROUND)
                }
                else -> {
                }
            }
            super.run()
        }
    }
}
