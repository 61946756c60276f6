/*
 * A one-shot latch: await suspends until release runs, and after that every pending and later
 * caller resumes with true; a second release changes nothing.
 */
package com.dalveren.apm.base.thread

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

/**
 * Suspends callers of [await] until [release] has been called once.
 */
class ReleaseGate {
    @Volatile
    private var released = false
    private val waiters = ArrayList<Continuation<Boolean>>()

    suspend fun await(): Boolean =
        suspendCoroutine<Boolean> {
            if (released) {
                it.resume(true)
                return@suspendCoroutine
            }
            synchronized(waiters) {
                // The flag is checked again under the lock, since release may have drained the
                // list after the first check; a continuation added then would never be resumed.
                if (released) {
                    it.resume(true)
                } else {
                    waiters.add(it)
                }
            }
        }

    fun release() {
        val pending =
            synchronized(waiters) {
                released = true
                val value = waiters.toList()
                waiters.clear()
                return@synchronized value
            }
        // The waiters are resumed outside the lock.
        pending.forEach { it.resume(true) }
    }
}
