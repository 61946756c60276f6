package com.dalveren.shopeetracker.interfaces

import com.dalveren.shopeetracker.utils.Logger

/**
 * Runnable that never throws: a failure of the block is only logged.
 */
class SafeRunnable private constructor(private val block: () -> Unit) : Runnable {
    override fun run() {
        try {
            block()
        } catch (e: Throwable) {
            Logger.error(e)
        }
    }

    companion object {
        @JvmStatic
        fun wrap(block: () -> Unit): Runnable = SafeRunnable(block)
    }
}
