package com.dalveren.spx.web

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineDispatcher

/**
 * Runs blocks on the dispatcher it wraps, deciding the same way whether a dispatch is needed.
 */
class WrappedDispatcher(private val dispatcher: CoroutineDispatcher) : CoroutineDispatcher() {

    override fun isDispatchNeeded(context: CoroutineContext): Boolean = dispatcher.isDispatchNeeded(context)

    override fun dispatch(context: CoroutineContext, block: Runnable) {
        dispatcher.dispatch(context, block)
    }

    override fun toString(): String = "WrappedDispatcher($dispatcher)"
}
