/*
 * Watches destroyed activities for leaks and, for configured causes, reflectively detaches the
 * window manager from a lingering activity. applyConfig precomputes the config's active causes and
 * keeps the lifecycle callbacks registered only while the config is active. Each destroyed
 * activity is then checked on a background coroutine scope, which waits through the checkInterval
 * delays and stops early once the activity is collected. If the activity is still alive, it
 * applies fixes for the active causes. Results go to the listener's report, and failures go to its
 * onException.
 */
package com.dalveren.sca.leakfix

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.SystemClock
import com.dalveren.sc.logger.api.Logger2
import me.weishu.reflection.Reflection
import java.lang.ref.WeakReference
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

object LeakFixer {

    /**
     * Guards the one-time Reflection.unseal call in bypassHiddenApi.
     */
    private val initialized = AtomicBoolean(false)
    /**
     * Tracks registration so the callbacks are registered or unregistered only when the active
     * state actually changes.
     */
    private val callbacksRegistered = AtomicBoolean(false)
    private var config = LeakConfig()

    private var exceptionListener: ExceptionListener? = null

    val lifecycleCallbacks = object : ActivityCallbacks() {

        override fun onActivityDestroyed(activity: Activity) {
            if (config.isActive) {
                // Only a weak reference is handed on, so the pending check does not itself keep
                // the activity reachable.
                val weakReference = WeakReference<Activity>(activity)
                checkIfLeaked(weakReference)
            }
        }
    }

    private val exceptionHandler = object : AbstractCoroutineContextElement(CoroutineExceptionHandler.Key), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            exceptionListener?.onException(exception)
        }
    }

    private val monitorScope: Lazy<CoroutineScope> = lazy {
        // SupervisorJob keeps one failing check from cancelling the others; uncaught errors reach
        // exceptionHandler.
        CoroutineScope(SupervisorJob() + Dispatchers.Default + exceptionHandler)
    }

    fun setExceptionListener(listener: ExceptionListener?) {
        exceptionListener = listener
    }

    fun getExceptionListener(): ExceptionListener? = exceptionListener

    private fun checkIfLeaked(weakReference: WeakReference<*>) {
        monitorScope.value.launch {
            val timeBeforeAsyncCheck = SystemClock.uptimeMillis()
            // The name is captured before waiting because the referent may be cleared later; it is
            // empty if already gone.
            val instanceName = weakReference.get()?.javaClass?.canonicalName.orEmpty()
            var isInstanceAlive = true
            var hasFixLeak = false

            // Delays add up: the default 5, 60 and 300 seconds check at 5 s, 65 s and 365 s after
            // destruction.
            for (second in config.checkInterval) {
                delay(second * 1000L)
                if (weakReference.get() == null) {
                    isInstanceAlive = false
                    break
                }
            }

            val duration = SystemClock.uptimeMillis() - timeBeforeAsyncCheck
            if (isInstanceAlive) {
                for (causeKey in config.activeCauses) {
                    // Unknown keys become null and fall into the empty else branch, so they
                    // neither fix nor report.
                    val cause = LeakCause.fromKey(causeKey)
                    when (cause) {
                        LeakCause.WM_LEAK_CONTEXT -> {
                            if (weakReference.get() is Activity) {
                                fixWindowLeak(weakReference)
                                hasFixLeak = true
                                exceptionListener?.report(instanceName, true, cause.code, duration)
                            }
                        }
                        else -> {
                        }
                    }
                }
            }

            if (!hasFixLeak) {
                // Codes here are -1 for alive with no fix applied and 0 for collected; applied
                // fixes report cause.code instead.
                exceptionListener?.report(instanceName, isInstanceAlive, if (isInstanceAlive) -1 else 0, duration)
            }
        }
    }

    private fun fixWindowLeak(weakReference: WeakReference<*>) {
        try {
            // Returns quietly if the activity was collected between the check and this call.
            val context = weakReference.get() as Activity? ?: return

            val windowManager = context.windowManager ?: return

            bypassHiddenApi(context)

            // Replaces the window manager's mContext with the application context and clears
            // mParentWindow, so these fields no longer refer to the activity.
            replaceField(windowManager, "mContext", context.applicationContext)
            replaceField(windowManager, "mParentWindow", null)
        } catch (e: Exception) {
            exceptionListener?.onException(e)
        }
    }

    /**
     * @param instance object to reflect from
     * @param name the field name to replace with[value]
     * @param value replace value
     *
     * reflect [instance] and replace target field with [value]
     */
    private fun replaceField(instance: Any, name: String, value: Any?) {
        try {
            val cls: Class<*> = instance.javaClass
            // getDeclaredField searches only the runtime class itself, not superclasses; any
            // failure is logged and the field is left as is.
            val field = cls.getDeclaredField(name)
            field.isAccessible = true
            field[instance] = value
        } catch (e: Exception) {
            Logger2.info(TAG, "reflectAndReplace: instance $instance, name $name, value $value", e)
        }
    }

    /**
     * bypass hidden api explicit
     */
    private fun bypassHiddenApi(context: Context) {
        // compareAndSet lets unseal run at most once per process, even when concurrent checks
        // reach it.
        if (initialized.compareAndSet(false, true)) {
            Reflection.unseal(context)
        }
    }

    /**
     * apply leak analysis config
     * @return if current device can meet the leak analyze's condition
     */
    fun applyConfig(application: Application, newLeakConfig: LeakConfig): Boolean {
        // Active causes are computed before the config is published, so a destroyed activity never
        // sees stale isActive values.
        newLeakConfig.updateActiveCauses()
        config = newLeakConfig

        // An active config registers only if not yet registered, and an inactive one unregisters
        // only if registered; repeating the same state does nothing.
        if (config.isActive && callbacksRegistered.compareAndSet(false, true)) {
            application.registerActivityLifecycleCallbacks(lifecycleCallbacks)
        } else if (!config.isActive && callbacksRegistered.compareAndSet(true, false)) {
            application.unregisterActivityLifecycleCallbacks(lifecycleCallbacks)
        }
        return config.isActive
    }

    private const val TAG = "LeakFixer"
}
