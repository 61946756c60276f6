package com.dalveren.shopeetracker.manager

import java.util.UUID
import java.util.concurrent.atomic.AtomicLong

/**
 * One session per process: a random id, and a sequence number that counts the events built in
 * it (the first event gets 1).
 */
object SessionManager {

    private val sessionId: String = UUID.randomUUID().toString()

    private val sequence = AtomicLong(0)

    @JvmStatic
    fun getSessionId(): String = sessionId

    /**
     * Each read takes the next number.
     */
    @get:JvmName("nextSequenceId")
    val sequenceId: Long
        get() = sequence.incrementAndGet()

    @JvmStatic
    fun getSequenceId(): Long = sequenceId
}
