/*
 * Implements ThreadApi without tracking threads: factory builds plain named threads in the given
 * group, and replace returns its argument unchanged.
 */
package com.dalveren.apm.base.api.thread

import com.dalveren.android.spear.SpearNoop
import java.util.concurrent.ThreadFactory
import java.util.concurrent.atomic.AtomicInteger

@SpearNoop
class ThreadNoop : ThreadApi {
    /**
     * Shared by every factory this instance creates, so numbering continues across them rather
     * than restarting per factory.
     */
    private val threadIdIncrementer = AtomicInteger(0)
    override fun factory(group: ThreadGroup, threadName: String): ThreadFactory {
        return object : ThreadFactory {
            override fun newThread(runnable: Runnable): Thread {
                // The counter is appended directly to the name, so "worker" yields "worker1", then
                // "worker2", and so on.
                return Thread(group, runnable, threadName + threadIdIncrementer.incrementAndGet())
            }
        }
    }

    override fun replace(thread: Thread): Thread {
        return thread
    }
}
