/*
 * Tracks the app's activities through lifecycle callbacks installed by registerLifecycle. It keeps
 * a stack of created activities, the currently resumed one, and a foreground flag derived from how
 * many activities are started. ActivityLifecycleTracker is the only writer of this shared state.
 * Foreground changes fan out to ForegroundListener instances, and each resume releases coroutines
 * waiting in awaitCurrentActivity. Until registerLifecycle has run, the stack is empty, no
 * activity is current, and foreground stays false.
 */
package com.dalveren.spx.base.manager

import android.app.Activity
import android.app.Application
import android.os.Bundle

import androidx.annotation.MainThread

import com.dalveren.sc.logger.api.Logger2

import java.util.LinkedList
import java.util.concurrent.ConcurrentLinkedQueue
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.atomic.AtomicReference

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

object AppActivityManager {
    /**
     * Changed only through setForeground, driven by the tracker's started count.
     */
    private var foreground = false
    private val currentActivity = AtomicReference<Activity>()
    /**
     * Holds each activity from onActivityCreated until onActivityDestroyed, in creation order.
     */
    private val activityStack = LinkedList<Activity>()

    private val listeners = LinkedList<ForegroundListener>()
    /**
     * Continuations parked by awaitCurrentActivity until the next onActivityResumed.
     */
    private val activityWaiters = ConcurrentLinkedQueue<Continuation<Activity>>()

    @MainThread
    fun addListener(listener: ForegroundListener) {
        // Duplicates are ignored, so a listener receives each change only once.
        if (!listeners.contains(listener)) {
            listeners.add(listener)
        }
    }

    @MainThread
    fun addListenerAndNotify(listener: ForegroundListener, sendStatus: Boolean) {
        // The current state is sent only when the listener is newly added; a repeated add sends
        // nothing.
        if (!listeners.contains(listener)) {
            listeners.add(listener)
            if (sendStatus) {
                if (foreground) {
                    listener.onForeground()
                } else {
                    listener.onBackground()
                }
            }
        }
    }

    @MainThread
    fun finishAllActivities() {
        if (activityStack.isNotEmpty()) {
            // 拷贝一份，避免迭代过程中被修改
            LinkedList(activityStack).forEach { activity ->
                activity.finish()
            }
        }
    }

    @MainThread
    suspend fun awaitCurrentActivity(): Activity = suspendCoroutine { cont ->
        val activity = currentActivity.get()
        if (activity != null) {
            cont.resume(activity)
        } else {
            activityWaiters.add(cont)
        }
    }

    @MainThread
    fun getCurrentActivity(): Activity? {
        return currentActivity.get()
    }

    @MainThread
    fun registerLifecycle(application: Application) {
        application.registerActivityLifecycleCallbacks(ActivityLifecycleTracker())
    }

    fun isForeground(): Boolean {
        return foreground
    }

    private fun notifyActivityVisible(activity: Activity) {
        val waiters = activityWaiters
        waiters.forEach { continuation ->
            try {
                // Resuming a continuation that has already been resumed throws, so the error is
                // logged and the loop moves on to the other waiters.
                continuation.resume(activity)
            } catch (e: Exception) {
                // 处理可能存在的continuation已失效的异常
                Logger2.warn("AppActivityManager", "notifyActivityVisible error, $e")
            }
        }
        // Emptying the queue makes each delivered waiter run only once.
        waiters.clear()
    }

    private fun setForeground(isForeground: Boolean) {
        foreground = isForeground
        if (foreground) {
            // Iterating over a copy lets a callback add or remove listeners without breaking the
            // loop.
            LinkedList(listeners).forEach {
                it.onForeground()
            }
        } else {
            LinkedList(listeners).forEach {
                it.onBackground()
            }
        }
    }

    @MainThread
    fun removeListener(listener: ForegroundListener) {
        listeners.remove(listener)
    }

    interface ForegroundListener {
        fun onForeground()
        fun onBackground()
    }

    class ActivityLifecycleTracker : Application.ActivityLifecycleCallbacks {
        /**
         * Counts activities between start and stop. Only the foreground edge crossings, 0 to 1 and
         * 1 to 0, change the flag.
         */
        private var startedCount = AtomicInteger(0)

        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
            activityStack.add(activity)
        }

        override fun onActivityStarted(activity: Activity) {
            // With activities A and B: A starts (1, foreground), B starts (2), A stops (1), B
            // stops (0, background). Switching screens keeps the count above zero.
            if (startedCount.incrementAndGet() == 1) {
                setForeground(true)
            }
        }

        override fun onActivityResumed(activity: Activity) {
            currentActivity.set(activity)
            notifyActivityVisible(activity)
        }

        override fun onActivityPaused(activity: Activity) {
            // Cleared only if the paused activity is still current, so a late pause cannot wipe an
            // activity that has already resumed.
            if (currentActivity.get() == activity) {
                currentActivity.set(null)
            }
        }

        override fun onActivityStopped(activity: Activity) {
            if (startedCount.decrementAndGet() == 0) {
                setForeground(false)
            }
        }

        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

        override fun onActivityDestroyed(activity: Activity) {
            activityStack.remove(activity)
        }
    }
}
