package com.dalveren.sc.startup.util

import android.os.Looper
import com.dalveren.sc.startup.task.Task2

object AnchorsManager {
    @JvmStatic
    fun ensureMainThread() {
        if (Thread.currentThread() != Looper.getMainLooper().thread)
            throw RuntimeException("AnchorsManager#start should be invoke on MainThread!")
    }

    /**
     * E.g. level 3 sorts before level 1; at equal level, order 2 sorts before order 5.
     */
    @JvmStatic
    fun compareTasks(task: Task2, o: Task2): Int {
        // bigger level higher in output queue, so compare o with task here;
        // same level, small order goes first
        if (task.level < o.level){
            return 1
        }
        else if (task.level > o.level) {
            return -1
        }
        else {
            if (task.order < o.order)
                return -1
            if (task.order > o.order)
                return 1

        }
        return 0
    }
}
