package com.dalveren.spx.base.oom

import com.dalveren.sca.leakfix.ExceptionListener

/**
 * Leak-fix listener that hands the outcome of each leak check to onLeakResult; failures of the
 * checks still go to onException.
 */
abstract class LeakCallback : ExceptionListener {

    override fun report(className: String, hasLeak: Boolean, code: Int, duration: Long) {
        onLeakResult(className, hasLeak, code, duration)
    }

    abstract fun onLeakResult(className: String, hasLeak: Boolean, code: Int, duration: Long)
}
