/*
 * Thread pool that surfaces exceptions hidden inside completed Futures. Tasks passed to submit()
 * are wrapped in a FutureTask, which stores a failure instead of throwing it. As a result,
 * afterExecute receives a null throwable. After each task, the override unwraps such a stored
 * failure and, in debug builds only, rethrows it on the worker thread.
 */
package com.dalveren.spx.web

import com.dalveren.sc.common.util.AppContextHolder
import java.util.concurrent.BlockingQueue
import java.util.concurrent.ExecutionException
import java.util.concurrent.Future
import java.util.concurrent.ThreadFactory
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

class ExceptionReportingThreadPoolExecutor(
    corePoolSize: Int,
    maximumPoolSize: Int,
    keepAliveTime: Long,
    unit: TimeUnit,
    workQueue: BlockingQueue<Runnable>,
    threadFactory: ThreadFactory
) : ThreadPoolExecutor(corePoolSize, maximumPoolSize, keepAliveTime, unit, workQueue, threadFactory) {
  override fun afterExecute(runnable: Runnable, throwable: Throwable?) {
    super.afterExecute(runnable, throwable)
    // only a failure thrown by the task itself is rethrown
    var exception: Throwable? = null
    // A non-null throwable means the task threw directly and the pool already handles it.
    if (throwable == null && runnable is Future<*>) {
      val future = runnable as Future<*>
      // get() cannot block on a done future; a cancelled one would throw CancellationException, so
      // it is skipped.
      if (future.isDone && !future.isCancelled) {
        try {
          future.get()
        } catch (e: InterruptedException) {
          // ignored
        } catch (e: ExecutionException) {
          exception = e.cause
        } catch (t: Throwable) {
          // ignored
        }
      }
    }
    if(exception != null && AppContextHolder.isDebug()) {
      // Throwing from afterExecute ends this worker thread and reaches its uncaught-exception
      // handler. In release builds the cause is dropped.
      throw RuntimeException(exception)
    }
  }
}
