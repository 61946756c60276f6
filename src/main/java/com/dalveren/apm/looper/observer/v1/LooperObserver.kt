package com.dalveren.apm.looper.observer.v1

/**
 * Receives the two lines a Looper prints around every message it dispatches.
 */
interface LooperObserver {
    fun onDispatchStart(line: String)

    fun onDispatchEnd(line: String)
}
