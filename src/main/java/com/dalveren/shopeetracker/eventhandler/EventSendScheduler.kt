package com.dalveren.shopeetracker.eventhandler

import com.dalveren.shopeetracker.interfaces.Task
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.TimeUnit

/**
 * Sends the cached events of every type each global period (seconds, from the tracker config),
 * whether or not the thresholds are reached. Failed sends stretch the period, up to ten times the
 * configured one; a success restores it.
 */
object EventSendScheduler {

    private val scheduler = Executors.newSingleThreadScheduledExecutor { runnable ->
        Thread(runnable, "tracker-scheduler").apply { isDaemon = true }
    }

    private var configuredPeriod = 0L
    private var currentPeriod = 0L
    private var future: ScheduledFuture<*>? = null

    @Synchronized
    fun update(periodSeconds: Long) {
        if (periodSeconds <= 0 || periodSeconds == configuredPeriod) {
            return
        }
        configuredPeriod = periodSeconds
        reschedule(periodSeconds)
    }

    @Synchronized
    fun handleFail() {
        if (configuredPeriod <= 0) return
        val next = (currentPeriod * 2).coerceAtMost(configuredPeriod * 10)
        if (next != currentPeriod) reschedule(next)
    }

    @Synchronized
    fun handleSuccess() {
        if (configuredPeriod <= 0) return
        if (currentPeriod != configuredPeriod) reschedule(configuredPeriod)
    }

    private fun reschedule(periodSeconds: Long) {
        currentPeriod = periodSeconds
        future?.cancel(false)
        future = scheduler.scheduleWithFixedDelay(
            Task.wrap { EventSenderManager.sendEvents() },
            periodSeconds,
            periodSeconds,
            TimeUnit.SECONDS
        )
    }
}
