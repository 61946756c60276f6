package com.dalveren.apm.base.api.thread

import com.dalveren.android.spear.SpearService
import java.util.concurrent.ThreadFactory

@SpearService
interface ThreadApi {
    /**
     * Factory whose threads belong to [group] and are named [threadName] plus a counter.
     */
    fun factory(group: ThreadGroup, threadName: String): ThreadFactory

    /**
     * Lets the thread module swap in a monitored thread; implementations may return [thread].
     */
    fun replace(thread: Thread): Thread
}
