package com.dalveren.apm.looper.observer.v1

import android.os.Looper
import android.util.Printer
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Installed as the looper's message logging: Looper prints ">>>>> Dispatching to ..." before and
 * "<<<<< Finished to ..." after each message, which this printer hands to its observers.
 */
class LooperPrinter(looper: Looper) : Printer {

    private val observers = CopyOnWriteArrayList<LooperObserver>()

    init {
        looper.setMessageLogging(this)
    }

    fun addObserver(observer: LooperObserver) {
        observers.add(observer)
    }

    override fun println(x: String?) {
        val line = x ?: return
        if (line.startsWith(">>>>>")) {
            observers.forEach { it.onDispatchStart(line) }
        } else if (line.startsWith("<<<<<")) {
            observers.forEach { it.onDispatchEnd(line) }
        }
    }
}
