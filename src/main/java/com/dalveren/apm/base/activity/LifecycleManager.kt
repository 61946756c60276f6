/*
 * Receives activity lifecycle callbacks from the Application, forwards each one to the registered
 * observers, and derives app-level state from them. It counts started activities to detect
 * foreground and background. A configuration-change counter keeps a rotation from looking like
 * leaving the app. A PageState is tracked, and its changes are posted to page listeners on the
 * main dispatcher. register must run before callbacks arrive; repeated calls are ignored.
 */
package com.dalveren.apm.base.activity

import android.app.Activity
import android.app.Application
import android.os.Bundle
import com.dalveren.apm.base.log.ApmLog
import com.dalveren.apm.base.log.ApmLogState
import com.dalveren.apm.base.thread.ApmDispatchers
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
页面状态管理
 */
object LifecycleManager : ActivityStateListener {

    private var startedCount = 0
    private var configChangeCount = 0    // 因屏幕方向改变而销毁Activity, 会执行 destroy -> create -> start

    /**
     * Copy-on-write lists let observers be added while a callback is iterating, without a
     * ConcurrentModificationException.
     */
    private val observers: CopyOnWriteArrayList<ActivityStateListener> = CopyOnWriteArrayList()

    fun addObserver(observer: ActivityStateListener) {
        observers.add(observer)
    }

    private val stateListeners = CopyOnWriteArrayList<PageChangeListener>()

    private val registered = AtomicBoolean(false)

    fun register(application: Application) {
        // compareAndSet makes registration idempotent across threads; a second call only logs at
        // DEBUG level.
        if (!registered.compareAndSet(false, true)) {
            if (ApmLog.level >= ApmLogState.DEBUG.value) {
                ApmLog.debug("LifecycleManager", "[init] already, cancel this time")
            }
            return
        }

        application.registerActivityLifecycleCallbacks(this)
    }

    fun unregister(application: Application) {
        if (registered.compareAndSet(true, false)) {
            // Observers are dropped on unregister, so they must be added again after a new
            // register.
            observers.clear()
            application.unregisterActivityLifecycleCallbacks(this)
        }
    }

    private var currentState = PageState.SETTLED

    /**
     * Equal states are skipped, so listeners see only real transitions. oldState and newState are
     * captured before the launch, so the coroutine reports this exact transition even if
     * currentState changes again first.
     */
    private fun setState(newState: PageState) {
        val oldState = currentState
        if (oldState == newState) {
            return
        }
        currentState = newState

        GlobalScope.launch(ApmDispatchers.mainDispatcher) {
            stateListeners.forEach {
                it.onPageChanged(oldState, newState)
            }
        }
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        observers.forEach {
            it.onActivityCreated(activity, savedInstanceState)
        }
    }

    override fun onActivityDestroyed(activity: Activity) {
        observers.forEach {
            it.onActivityDestroyed(activity)
        }
    }

    override fun onActivityPaused(activity: Activity) {
        setState(PageState.TRANSITING)
        observers.forEach {
            it.onActivityPaused(activity)
        }
    }

    override fun onActivityResumed(activity: Activity) {
        setState(PageState.SETTLED)
        observers.forEach {
            it.onActivityResumed(activity)
        }
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
        observers.forEach {
            it.onActivitySaveInstanceState(activity, outState)
        }
    }

    override fun onActivityStarted(activity: Activity) {
        setState(PageState.TRANSITING)
        observers.forEach {
            it.onActivityStarted(activity)
        }
        // startedCount still holds the count from before this start, so 0 means nothing was
        // visible. The first start after background therefore fires FOREGROUND and onForeground,
        // after TRANSITING.
        if (startedCount <= 0) { // enter foreground
            setState(PageState.FOREGROUND)
            observers.forEach {
                it.onForeground(activity)
            }
        }
        // a start that follows a configuration change does not count again
        if (configChangeCount < 0) {
            configChangeCount++
        } else {
            startedCount++
        }
    }

    override fun onActivityStopped(activity: Activity) {
        observers.forEach {
            it.onActivityStopped(activity)
        }
        // Example: rotating the only visible activity stops it while it is changing
        // configurations, so configChangeCount goes from 0 to -1 and startedCount stays 1. The
        // recreated activity's start sees startedCount 1, skips foreground, and raises
        // configChangeCount back to 0.
        if (activity.isChangingConfigurations) {
            configChangeCount--
        } else if (--startedCount <= 0) { // enter background but do not count configChange such as orientation
            setState(PageState.BACKGROUND)
            observers.forEach {
                it.onBackground(activity)
            }
        }
    }

}
