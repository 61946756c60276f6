/*
 * Timestamps activity lifecycle phases, window focus changes and view tree draws, and fans each
 * event out to the registered ActivityEventListener instances. Every event reads
 * SystemClock.elapsedRealtime on the calling thread, then runs the listener loop on a
 * single-thread coroutine dispatcher, so listeners receive events in submission order and off the
 * caller's thread. resumeEnd attaches this object as draw and focus listener on the decor view,
 * and pauseEnd detaches it. onDraw schedules draw-listener removal for the next main-looper idle.
 * The static kept methods serve as entry points for instrumented call sites, and the platform
 * create, start and resume callbacks step aside for them while isAsmBuild returns true.
 */
package com.dalveren.apm.core.activity

import android.app.Activity
import android.os.Bundle
import android.os.Looper
import android.os.MessageQueue
import android.os.SystemClock
import android.view.ViewTreeObserver

import androidx.annotation.Keep

import com.dalveren.apm.base.activity.ActivityStateListener
import com.dalveren.apm.base.api.activity.ActivityEventListener
import com.dalveren.apm.base.api.activity.ActivityMarker
import com.dalveren.apm.base.log.ApmLog
import com.dalveren.apm.base.utils.SdkVersion
import com.dalveren.apm.core.Apm
import com.dalveren.apm.looper.observer.v1.reflect.ReflectUtils

import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.Executors

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.launch

object ActivityLifecycleManager : ActivityStateListener,
    ActivityMarker, ViewTreeObserver.OnDrawListener, ViewTreeObserver.OnWindowFocusChangeListener {

    private const val TAG = "ActivityLifecycleManager"

    /**
     * 用于监听第一帧绘制，所以每个界面最多只有一个用于监听的Listener
     */
    private var lastTreeObserver: ViewTreeObserver? = null

    /**
     * 多线程场景直接使用CopyOnWriteArrayList
     */
    private val callbackList = CopyOnWriteArrayList<ActivityEventListener>()
    /**
     * One thread runs the queued tasks one at a time, so listener callbacks keep the order in
     * which events were submitted.
     */
    private val mSingleDispatcher = Executors.newSingleThreadExecutor().asCoroutineDispatcher()

    /**
     * Registration with the startup and activity APIs runs on the dispatcher thread, so it
     * completes asynchronously after the object is first touched.
     */
    init {
        submit {
            Apm.getStartupApi().beginRegister(this)
            Apm.getActivityApi().beginRegister(this)
        }
    }

    override fun register(listener: ActivityEventListener) {
        // Duplicates are not filtered, so a listener added twice receives every event twice.
        callbackList.add(listener)
    }

    override fun onActivityCreated(activity: Activity, bundle: Bundle?) {
        // 如果使用了编译插桩不用走这里的代码，使用实际采集时间点代替
        if (isAsmBuild()) {
            return
        }
        createBegin(activity)
    }

    override fun onActivityStarted(activity: Activity) {
        // 如果使用了编译插桩不用走这里的代码，使用实际采集时间点代替
        if (isAsmBuild()) {
            return
        }

        startBegin(activity)
    }

    override fun onActivityResumed(activity: Activity) {
        // 如果使用了编译插桩不用走这里的代码，使用实际采集时间点代替
        if (isAsmBuild()) {
            return
        }

        resumeEnd(activity)
    }

    override fun onActivityPaused(activity: Activity) {
        // Pause is not gated by isAsmBuild, so it always runs pauseEnd.
        pauseEnd(activity)
    }

    @JvmStatic
    @Keep
    fun createBegin(activity: Activity) {
        submitWithTime { time ->
            callbackList.forEach { listener ->
                listener.onActivityCreateBegin(activity, time)
            }
        }
    }

    @JvmStatic
    @Keep
    fun createEnd(activity: Activity) {
        submitWithTime { time ->
            callbackList.forEach { listener ->
                listener.onActivityCreateEnd(activity, time)
            }
        }
    }

    /**
     * 返回SystemClock.elapsedRealTime()
     */
    private fun getElapsedRealtime(): Long {
        return SystemClock.elapsedRealtime()
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        submitWithTime { time ->
            callbackList.forEach { listener ->
                listener.onForegroundChanged(hasFocus, time)
            }
        }
    }

    @JvmStatic
    @Keep
    fun startBegin(activity: Activity) {
        submitWithTime { time ->
            callbackList.forEach { listener ->
                listener.onActivityStartBegin(activity, time)
            }
        }
    }

    @JvmStatic
    @Keep
    fun startEnd(activity: Activity) {
        submitWithTime { time ->
            callbackList.forEach { listener ->
                listener.onActivityStartEnd(activity, time)
            }
        }
    }

    @JvmStatic
    @Keep
    fun resumeBegin(activity: Activity) {
        submitWithTime { time ->
            callbackList.forEach { listener ->
                listener.onActivityResumeBegin(activity, time)
            }
        }
    }

    @JvmStatic
    @Keep
    fun resumeEnd(activity: Activity) {
        // resumeEnd作为入口，在底下的所有需要执行的事情都需要这里
        activity.window?.decorView?.let {
            // Posting runs the block on the UI thread after the current work, so a later resume on
            // the same view does not add a second draw listener.
            it.post {
                it.viewTreeObserver.removeOnDrawListener(this)
                it.viewTreeObserver.addOnDrawListener(this)

                it.viewTreeObserver.addOnWindowFocusChangeListener(this)

                // Only the most recently resumed observer is remembered, so the idle remover
                // clears the listener from that view alone.
                lastTreeObserver = it.viewTreeObserver
            }
        }

        submitWithTime { time ->
            callbackList.forEach { listener ->
                listener.onActivityResumeEnd(activity, time)
            }
        }

    }

    @JvmStatic
    @Keep
    fun pauseEnd(activity: Activity) {
        activity.window?.decorView?.let {
            it.post {
                it.viewTreeObserver.removeOnDrawListener(this)
                it.viewTreeObserver.removeOnWindowFocusChangeListener(this)
                // Clearing this makes any pending idle remover a no-op for the paused view.
                lastTreeObserver = null
            }
        }

        submitWithTime { time ->
            callbackList.forEach { listener ->
                listener.onActivityPausedTime(activity, time)
            }
        }
    }

    @JvmStatic
    @Keep
    fun pauseBegin(activity: Activity) {
        submitWithTime { time ->
            callbackList.forEach { listener ->
                listener.onActivityResumeBegin(activity, time)
            }
        }
    }

    @JvmStatic
    @Keep
    fun restartBegin(activity: Activity) {
        submitWithTime { time ->
            callbackList.forEach { listener ->
                listener.onActivityFirstDraw(activity, time)
            }
        }
    }

    @JvmStatic
    @Keep
    fun restartEnd(activity: Activity) {
        submitWithTime { time ->
            callbackList.forEach { listener ->
                listener.onActivityStartBegin(activity, time)
            }
        }
    }

    /**
     * view树绘制回调
     */
    override fun onDraw() {
        // ViewTreeObserver rejects removing a draw listener while onDraw is dispatching, so
        // removal waits for the idle handler, and draws before the queue idles are still reported.
        removeDrawListenerOnIdleHandler()
        submitWithTime { time ->
            callbackList.forEach { listener ->
                listener.onActivityTimeMark(time)
            }
        }
    }

    override fun onBackground(activity: Activity) {
        submit {
            callbackList.forEach { listener ->
                listener.onBackground(activity)
            }
        }
    }

    private fun removeDrawListenerOnIdleHandler() {
        val mainLooper = Looper.getMainLooper()
        val idleDrawListenerRemover = IdleDrawListenerRemover
        // Looper.getQueue exists from API 23, so older versions read the mQueue field by
        // reflection.
        if (SdkVersion.isAtLeastMarshmallow()) {
            mainLooper.queue.addIdleHandler(idleDrawListenerRemover)
        } else {
            try {
                (ReflectUtils.getFieldValue(mainLooper.javaClass, "mQueue", mainLooper) as MessageQueue)
                    .addIdleHandler(idleDrawListenerRemover)
            } catch (e: Exception) {
                // If reflection fails, the draw listener stays attached until pauseEnd removes it.
                ApmLog.logWithThrowable(TAG, "[removeIdleHandler] %s", e)
            }
        }
    }

    private object IdleDrawListenerRemover : MessageQueue.IdleHandler {

        override fun queueIdle(): Boolean {
            lastTreeObserver?.removeOnDrawListener(ActivityLifecycleManager)
            // Returning false removes the handler after one run, so each onDraw schedules a single
            // removal.
            return false
        }
    }

    /**
     * 提交任务到线程执行
     */
    private fun submit(function: () -> Unit) {
        GlobalScope.launch(mSingleDispatcher) {
            function()
        }
    }

    /**
     * 提交任务到线程执行，并记录当前的时间
     */
    private fun submitWithTime(function: (Long) -> Unit) {
        // The time is read before queuing, so delay on the dispatcher does not shift the reported
        // timestamp.
        val time = getElapsedRealtime()
        GlobalScope.launch(mSingleDispatcher) {
            function(time)
        }
    }

    @Keep
    fun isAsmBuild(): Boolean {
        // Always true, which disables the timing path in the platform create, start and resume
        // callbacks.
        return true
    }
}
