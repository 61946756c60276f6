/*
 * Counts down a five-second budget that can be paused and resumed, and calls completeCallback once
 * the whole budget has run. start stamps a start time and launches a main-dispatcher coroutine
 * that waits for what is left; pause adds the running interval to pausedElapsedMillis and cancels
 * that wait; reset zeroes both counters and cancels. The budget is shared across runs until reset
 * is called.
 */
package com.dalveren.spx.base.floatingview

import com.dalveren.foody.common.threads.ThreadDispatchers
import com.dalveren.sc.chat.log.impl.logVerbose
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.util.concurrent.TimeUnit

class FloatingViewDurationHelper(
    private val completeCallback: () -> Unit,
) {
    companion object {
        // 默认 5s 时间到
        val DEFAULT_DELAY_MS = TimeUnit.SECONDS.toMillis(5)
    }

    private var startTimeMillis = 0L

    // 暂定的时候缓存已经经历的时间
    private var pausedElapsedMillis = 0L

    private var delayJob: Job? = null

    private fun cancelDelayTask() {
        delayJob?.cancel()
        delayJob = null
    }

    private fun executeDelayTask() {
        delayJob?.cancel()
        delayJob = GlobalScope.launch(ThreadDispatchers.fastMainDispatcher) {
            logVerbose("FloatingViewDurationHelper") {
                "delay:${DEFAULT_DELAY_MS - pausedElapsedMillis}"
            }
            // For example, 2000 ms elapsed before a pause leaves a 3000 ms wait; once the budget
            // is used up the value is zero or negative and delay returns at once.
            val delay = DEFAULT_DELAY_MS - pausedElapsedMillis
            delay(delay)
            completeCallback()
        }
    }

    fun pause() {
        // A zero start time means the timer is not running, so a second pause adds no extra time.
        if (startTimeMillis <= 0) {
            return
        }
        pausedElapsedMillis += System.currentTimeMillis() - startTimeMillis
        startTimeMillis = 0
        logVerbose("FloatingViewDurationHelper") {
            "pause:$pausedElapsedMillis"
        }
        cancelDelayTask()
    }

    fun reset() {
        logVerbose("FloatingViewDurationHelper") {
            "reset"
        }
        startTimeMillis = 0
        pausedElapsedMillis = 0
        cancelDelayTask()
    }

    fun start() {
        logVerbose("FloatingViewDurationHelper") {
            "start"
        }
        // Calling start on a running timer banks the time already spent instead of restarting the
        // full five seconds.
        pause()
        startTimeMillis = System.currentTimeMillis()
        executeDelayTask()
    }
}
