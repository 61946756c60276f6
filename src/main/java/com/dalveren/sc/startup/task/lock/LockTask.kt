/*
 * Task whose setName ignores the given name and locks lockHelper instead; lockHelper must be
 * assigned before setName or isLocked is used.
 */
package com.dalveren.sc.startup.task.lock

import com.dalveren.sc.startup.task.Task2

class LockTask protected constructor() : Task2(null, false) {
    lateinit var lockHelper: TaskLock

    val isLocked: Boolean
        get() = lockHelper.isLocked()

    override fun setName(name: String) {
        lockHelper.lock()
    }
}
