package com.dalveren.spx.login.tob.flow

abstract class ObservableFlow<T>(private val listener: ObservableFlow.FlowListener?) : FlowTask<T> {

    // Listener failures are ignored so they never break the flow
    override suspend fun execute(): FlowTask<T> {
        runCatching { listener?.onStart() }
        // If fireImpl3 throws, onEnd is never called.
        val f = fireImpl3()
        runCatching { listener?.onEnd() }
        return f
    }

    protected abstract suspend fun fireImpl3(): FlowTask<T>

    interface FlowListener {
        fun onStart()

        fun onEnd()
    }
}
