/*
 * Thread factory that names threads "<prefix>-<n>" and applies an Android scheduling priority.
 * Each created thread is a PriorityThread that reads its factory's priority when it starts
 * running. Weak references to created threads are kept in a list guarded by its own monitor.
 */
package com.dalveren.spx.web

import android.os.Process
import android.util.Log
import com.dalveren.sc.common.util.AppContextHolder
import java.lang.ref.WeakReference
import java.util.LinkedList
import java.util.concurrent.ThreadFactory
import java.util.concurrent.atomic.AtomicInteger

class NamedThreadFactory : ThreadFactory {
  /**
   * Incremented before use, so the first thread of prefix "io" is "io-1", then "io-2".
   */
  private val threadCount = AtomicInteger(0)
  private var namePrefix: String
  private var priority = AThreadPriority.NORMAL
  /**
   * Weak references so the list does not keep finished threads reachable.
   */
  private val threads: LinkedList<WeakReference<Thread>> = LinkedList<WeakReference<Thread>>()

  constructor(name: String) {
    this.namePrefix = name
  }

  constructor(name: String, priority: AThreadPriority) {
    this.namePrefix = name
    this.priority = priority
  }

  override fun newThread(runnable: Runnable): Thread {
    val name = "$namePrefix-${threadCount.incrementAndGet()}"
    if(AppContextHolder.isDebug()) { Log.i("Thread", "new Thread:$name") }
    val thread = PriorityThread(runnable, name, this )
    synchronized(threads) { threads.add(WeakReference (thread )) }
    return thread
  }

  override fun toString(): String {
    return super.toString() + " name = " + namePrefix
  }

  class PriorityThread(runnable: Runnable?, namePrefix: String?, private val threadFactory: NamedThreadFactory) :
      Thread(runnable, namePrefix) {
    /**
     * Process.setThreadPriority without a thread id affects the calling thread, so it must run
     * here on the new thread. NORMAL keeps the inherited priority.
     */
    override fun run() {
      when (threadFactory.priority) {
        AThreadPriority.LOW -> Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND)
        AThreadPriority.HIGH -> Process.setThreadPriority(Process.THREAD_PRIORITY_DISPLAY)
        else -> {}
      }
      super.run()
    }
  }
}
