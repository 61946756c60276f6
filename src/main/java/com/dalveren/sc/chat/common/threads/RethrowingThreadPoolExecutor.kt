/*
 * Runs tasks on a standard thread pool and, after each one finishes, rethrows any failure wrapped
 * in a RuntimeException. The failure can be thrown directly by the task, or be stored inside a
 * completed Future. A failure is only rethrown when AppContextHolder reports it is initialized.
 */
package com.dalveren.sc.chat.common.threads

import com.dalveren.sc.common.util.AppContextHolder
import java.util.concurrent.BlockingQueue
import java.util.concurrent.ExecutionException
import java.util.concurrent.Future
import java.util.concurrent.ThreadFactory
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

class RethrowingThreadPoolExecutor(
    corePoolSize: Int,
    maximumPoolSize: Int,
    keepAliveTime: Long,
    unit: TimeUnit,
    queue: BlockingQueue<Runnable>,
    factory: ThreadFactory
) : ThreadPoolExecutor(corePoolSize, maximumPoolSize, keepAliveTime, unit, queue, factory) {

    // Surfaces exceptions that submitted Futures would otherwise swallow
    override fun afterExecute(r: Runnable, t: Throwable?) {
        super.afterExecute(r, t)
        var throwable: Throwable? = t
        // Tasks passed to submit arrive here as Futures with t null, so their stored exception has
        // to be pulled out of the Future.
        if (throwable == null && r is Future<*>) {
            try {
                // Checking isDone first means get returns at once instead of blocking this worker;
                // cancelled Futures are skipped because get would throw CancellationException.
                if (r.isDone && !r.isCancelled) {
                    r.get()
                }
            } catch (ignored: InterruptedException) {
                // ignored
            } catch (e: ExecutionException) {
                // The cause is the exception the task itself threw, not the ExecutionException
                // wrapper.
                throwable = e.cause
            } catch (ignored: Throwable) {

            }
        }
        if (throwable != null && AppContextHolder.isInitialized()) {
            throw RuntimeException(throwable)
        }
    }
}
