/*
 * Samples the stack of a looper's thread from a coroutine on its own single-thread executor,
 * waking every 200 ms. Once uptime passes the deadline and a shared countdown reaches zero, it
 * gives the thread's stack trace to the thread's MessageRecorder, unless that recorder reports it
 * is dispatching. Each capture raises the tick count and restarts the countdown from it. Captures
 * within one stall therefore come one, then two, then three ticks apart. resetDeadline moves the
 * deadline 200 ms past the given time and sets both counters back to 1.
 */
package com.dalveren.apm.looper.utils

import android.os.Looper
import android.os.SystemClock
import com.dalveren.apm.base.extension.lazy
import com.dalveren.apm.base.log.ApmLog
import com.dalveren.apm.base.log.ApmLogState
import com.dalveren.apm.looper.LooperMonitor
import com.dalveren.apm.looper.recorders.MessageRecorder
import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.atomic.AtomicLong
import kotlinx.coroutines.ExecutorCoroutineDispatcher
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class StackTracer(private val targetLooper: Looper) {

    companion object {
        private const val TAG = "StackTracer"
        private const val DEFAULT_DELAY = 200L

        /**
         * These counters live in the companion object, so every StackTracer instance shares them.
         * tickCounter rises by one per capture.
         */
        private val tickCounter = AtomicInteger(1)
        private val lastTickCounter = AtomicInteger(1)
    }

    /**
     * This is the uptime in ms after which a capture may happen. start sets it to now.
     */
    private val deadline = AtomicLong(0)
    private val stopped = AtomicBoolean(false)
    private val running = AtomicBoolean(false)

    private val targetThread by lazy { targetLooper.thread }
    private val targetRecorder: MessageRecorder? by lazy {
        LooperMonitor.recorders[targetLooper.thread.id]
    }

    private val singleDispatcher: ExecutorCoroutineDispatcher by kotlin.lazy {
        Executors.newSingleThreadExecutor().asCoroutineDispatcher()
    }

    private var job: Job? = null

    fun start() {
        // Only a call that flips running from false to true cancels an active old job and launches
        // a new sampler.
        if (running.compareAndSet(false, true)) {
            deadline.set(SystemClock.uptimeMillis())
            val oldJob = job
            if (oldJob != null && oldJob.isActive) {
                job?.cancel("Canceled then reStart")
            }
            ApmLog.debug(TAG, "start()")
            job = GlobalScope.launch(singleDispatcher) {
                // A tracer that is already stopped exits before its first wait.
                if (stopped.get()) {
                    return@launch
                }
                delay(DEFAULT_DELAY)
                while (true) {
                    // lastTickCounter counts down the ticks left before the next capture
                    if (SystemClock.uptimeMillis() > deadline.get() &&
                        lastTickCounter.decrementAndGet() <= 0
                    ) {
                        catchStack()
                    }

                    if (stopped.get()) {
                        break
                    }

                    delay(DEFAULT_DELAY)
                }
            }
        }
    }

    private fun catchStack() {
        // While the recorder is dispatching, the counters are left alone. lastTickCounter stays at
        // or below zero, so every later tick tries again.
        if (targetRecorder != null && targetRecorder?.isDispatching() == true) {
            return
        }

        if (LooperMonitor.isEnabled()) {
            if (ApmLog.logLevel >= ApmLogState.DEBUG.value) {
                ApmLog.debug(TAG, "catchStack(), lag: ${SystemClock.uptimeMillis() - deadline.get()}")
            }
        }

        // If no recorder is registered for the thread, nothing is stored, but the counters below
        // still advance.
        targetRecorder?.apply {
            setPendingStackTrace(targetThread.stackTrace)
        }

        tickCounter.incrementAndGet()
        lastTickCounter.set(tickCounter.get())
    }

    /**
     * For example, resetDeadline(1000) gives a deadline of 1200, so no capture happens before
     * uptime 1200. Because the countdown is back at 1, the first tick after that captures.
     */
    fun resetDeadline(time: Long) {
        deadline.set(time + DEFAULT_DELAY)
        tickCounter.set(1)
        lastTickCounter.set(1)
    }
}
