package com.dalveren.sca.leakfix

/**
 * Receives what LeakFixer finds: one report per checked instance, and the failures of its checks.
 */
interface ExceptionListener {
    fun onException(t: Throwable)

    /**
     * @param code 0 collected, -1 still alive and not fixed, else the LeakCause code that was fixed
     * @param duration milliseconds from the destroy to the result
     */
    fun report(className: String, hasLeak: Boolean, code: Int, duration: Long)
}
