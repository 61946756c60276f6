/*
 * Suspends a coroutine until a condition is met, using a flag together with a conflated signal
 * channel. The caller must call stopWaiting to wake the waiter. The loop exits once the flag is
 * false.
 */
package com.dalveren.sc.chat.conditiontask.conditions

import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.channels.Channel

abstract class AbsWaitCondition {
    abstract fun isSatisfied(): Boolean
    val waiting = AtomicBoolean(true)

    private val signal = WaitSignal()

    // Suspends until the condition holds or waiting is stopped
    suspend fun checkCondition() {
        // If the condition already holds, the loop below is skipped and the call returns without
        // suspending.
        waiting.set(!isSatisfied())

        while (waiting.get()) {
            // The conflated channel keeps at most one pending signal, so a stopWaiting that
            // happens before receive is not lost.
            signal.awaitSignal()
        }
    }

    fun startWaiting() {
        waiting.set(true)
    }

    fun stopWaiting() {
        waiting.set(false)
        signal.signal()
    }

    class WaitSignal(private val channel: Channel<Unit> = Channel(Channel.CONFLATED)) {
        fun signal() {
            channel.trySend(Unit)
        }

        suspend fun awaitSignal() {
            channel.receive()
        }
    }
}
