/*
 * Runs a login through ToBAccModule and suspends the caller until it ends, keeping the returned
 * JSON as the flow's value. execute notifies the optional listener around startLogin. startLogin
 * checks the host activity, then suspends. ResultEventListener resumes the coroutine with data on
 * a login event. ActivityWatcher resumes it with ToBSDKLoginCancelException when
 * CheckToBLoginActivity resumes or ToBWebActivity is destroyed. Every resume happens under the
 * flow's monitor and is guarded by isActive, so only the first one takes effect. The registered
 * lifecycle callback is removed on login, on cancel, or when the host activity is destroyed.
 */
package com.dalveren.spx.login.tob.flow

import android.app.Activity
import android.app.Application
import android.os.Bundle
import androidx.annotation.AnyThread
import androidx.annotation.WorkerThread
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.google.gson.JsonObject
import com.dalveren.app.util.log.LogHelper
import com.dalveren.sc.common.util.AppContextHolder
import com.dalveren.spx.base.extension.getStringOrDefault
import com.dalveren.spx.base.tracker.Tracker
import com.dalveren.spx.login.ui.activity.CheckToBLoginActivity
import com.dalveren.spx.login.utils.LoginUtils
import com.dalveren.tob.acc.EventListener
import com.dalveren.tob.acc.ToBAccModule
import com.dalveren.tob.acc.ToBWebActivity
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine

class ToBSDKLoginFlow(
    private val request: ToBSDKLoginRequest,
    private val flowObserver: ObservableFlow.FlowListener? = null
) : AbstractActivityFlow<JsonObject>(), LifecycleObserver {

    companion object {
        private const val TAG = "ToBSDKLoginFlow"
    }

    /**
     * The watcher currently registered with the Application, kept so a later login or
     * unregisterLifeCycleCallback can remove it; null when none is registered.
     */
    private var lifecycleCallback: ActivityWatcher? = null
    private var eventListener: ResultEventListener? = null

    private var result: JsonObject? = null
    /**
     * True only when the login resumed with non-null event data; a failed check, a cancel or a
     * null payload leaves it false.
     */
    override fun isSuccess(): Boolean = result != null

    override fun hasPassed(clz: Class<out FlowTask<*>>): Boolean {
        // Matches only this exact class, not subclasses.
        return clz == ToBSDKLoginFlow::class.java
    }

    @AnyThread
    override suspend fun execute(): FlowTask<JsonObject> {
        // Listener calls are wrapped so a throwing listener cannot abort the login. A cancel
        // exception from startLogin leaves execute before onEnd, and result is not reassigned.
        try {
            flowObserver?.onStart()
        } catch (ignore: Throwable) {}
        result = startLogin()
        try {
            flowObserver?.onEnd()
        } catch (ignore: Throwable) {}
        return this
    }

    private suspend fun startLogin(): JsonObject? {
        // The weak reference may already be cleared, and the cast requires the host to be a
        // FragmentActivity.
        val activity = request.weakActivity.get() as FragmentActivity?
        if (activity == null || with(LoginUtils) { activity.isActivityDestroyed() }) {
            LogHelper.logDebug(TAG, "fire() >>> context is dead")
            return null
        }
        // The superclass check returning false is tracked and ends the flow with a null result,
        // without suspending.
        val initSuccess = super.checkActivity(activity)
        if (!initSuccess) {
            LogHelper.logDebug(TAG, "fire() >>> fail to init ToBAccModule")
            Tracker.track(110100003, "fail to init `tob-acc-sdk`", "", type = "tob-acc-sdk")
            return null
        }
        // Suspends until the SDK reports a login, or the login page is left
        return suspendCancellableCoroutine { continuation ->
            val watcher = ActivityWatcher(continuation)
            // The listener is installed on the module before login is called, so events raised
            // during the call reach the continuation.
            eventListener = ResultEventListener(continuation).also { ToBAccModule.setEventListener(it) }
            val application = AppContextHolder.getContext() as? Application
            application?.apply {
                // A watcher left from an earlier login is removed first, so this flow keeps at
                // most one registered watcher.
                lifecycleCallback?.let { unregisterActivityLifecycleCallbacks(it) }
                registerActivityLifecycleCallbacks(watcher)
            }
            // Observing the host lets onDestroy drop the Application callback when the host
            // activity is destroyed.
            activity.lifecycle.addObserver(this)
            ToBAccModule.login(activity)
            lifecycleCallback = watcher
            LogHelper.logInfo(TAG, "fire() >>> invoke ToBAccModule.loginWithOtp")
        }
    }

    override fun getValue(): JsonObject? {
        return result
    }

    inner class ResultEventListener(
        private val continuation: CancellableContinuation<JsonObject?>
    ) : EventListener {

        @WorkerThread
        override fun onEvent(key: String, data: JsonObject?) {
            LogHelper.logVerbose(TAG, "onEvent() >>> key[$key] data:$data")
            // Events arriving after the coroutine has resumed or been cancelled are ignored.
            if (continuation.isActive) {
                when (key) {
                    "TO_B_LOGIN_ACTION" -> {
                        LogHelper.logVerbose(TAG, "onEvent() >>> resume success, unregister life callback")
                        unregisterLifeCycleCallback()
                        // isActive is re-checked under the same monitor the watcher uses, so a
                        // login racing a cancel resumes the continuation once.
                        synchronized(this@ToBSDKLoginFlow) {
                            if (continuation.isActive) continuation.resume(data)
                        }
                    }
                    "TO_B_LOGOUT_ACTION" -> {
                        // logout events are not reported
                    }
                    else -> {
                        // Any other key is treated as an error and only tracked; missing fields
                        // become empty strings, and the coroutine stays suspended.
                        val msg = data?.getStringOrDefault("errorMessage", "") ?: ""
                        val code = data?.getStringOrDefault("errorCode", "") ?: ""
                        val cmd = data?.getStringOrDefault("errorCommand", "") ?: ""
                        Tracker.track(110100004, msg, code, type = cmd)
                    }
                }
            }
        }
    }

    inner class ActivityWatcher(
        private val continuation: CancellableContinuation<JsonObject?>
    ) : Application.ActivityLifecycleCallbacks {

        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {

        }

        override fun onActivityStarted(activity: Activity) {

        }

        override fun onActivityResumed(activity: Activity) {
            // Returning to CheckToBLoginActivity counts as the user leaving the login, so the
            // caller gets a cancel exception.
            if (activity is CheckToBLoginActivity) {
                LogHelper.logVerbose(TAG, "onActivityResumed() >>> CheckLoginModeActivity resumed, unregister life callback")
                unregisterLifeCycleCallback()
                synchronized(this@ToBSDKLoginFlow) {
                    if (continuation.isActive) {
                        continuation.resumeWithException(ToBSDKLoginCancelException())
                    }
                }
            }
        }

        override fun onActivityPaused(activity: Activity) {

        }

        override fun onActivityStopped(activity: Activity) {

        }

        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
        }

        override fun onActivityDestroyed(activity: Activity) {
            // Closing the SDK web page without a prior login event also cancels. After a login,
            // the watcher is already unregistered, so this branch no longer runs.
            if (activity is ToBWebActivity) {
                LogHelper.logVerbose(TAG, "onActivityDestroyed() >>> ToBWebActivity destroyed, unregister life callback")
                unregisterLifeCycleCallback()
                synchronized(this@ToBSDKLoginFlow) {
                    if (continuation.isActive) {
                        continuation.resumeWithException(ToBSDKLoginCancelException())
                    }
                }
            }
        }
    }

    /**
     * Locks the flow instance, the same monitor as the synchronized blocks, so unregistering and
     * resuming do not interleave.
     */
    @Synchronized
    private fun unregisterLifeCycleCallback() {
        lifecycleCallback?.apply {
            val application = AppContextHolder.getContext() as? Application
            application?.unregisterActivityLifecycleCallbacks(this)
        }
        lifecycleCallback = null
        LogHelper.logInfo(TAG, "unregisterLifeCycleCallback() >>> ")
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        unregisterLifeCycleCallback()
    }
}
