/*
 * Keeps callbacks keyed by request ID in a concurrent map, so threads can register and take them
 * back safely.
 */
package com.dalveren.app.manager

import com.dalveren.app.util.job.MessageJob
import com.squareup.wire.Message
import java.util.concurrent.ConcurrentHashMap

/**
 * A shared registry to store MessageJob callbacks by request ID.
 */
object RequestCallbackRegistry {
    private val callbacks = ConcurrentHashMap<String, MessageJob<Message>>()

    fun register(requestId: String, callback: MessageJob<Message>) {
        // A duplicate request ID replaces the earlier callback.
        callbacks[requestId] = callback
    }

    fun unregister(requestId: String): MessageJob<Message>? {
        // Removes and returns the callback, so each registration can be claimed at most once;
        // gives null if it is unknown.
        return callbacks.remove(requestId)
    }
}
