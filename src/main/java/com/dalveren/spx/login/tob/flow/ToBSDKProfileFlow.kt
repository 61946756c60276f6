/*
 * Runs one ToBAccModule profile call for a weakly held activity, as a flow task. execute stores
 * whether the call was made, and isSuccess reports that flag. getValue only calls the empty
 * onFinished hook.
 */
package com.dalveren.spx.login.tob.flow

import androidx.annotation.AnyThread
import com.dalveren.app.util.log.LogHelper
import com.dalveren.spx.login.utils.LoginUtils
import com.dalveren.tob.acc.ToBAccModule

class ToBSDKProfileFlow(val request: ToBSDKProfileRequest) : AbstractActivityFlow<Unit>() {

    /**
     * Written only by execute. It stays false until execute runs, and also when the activity is
     * gone or checkActivity fails.
     */
    private var fired = false

    override fun isSuccess(): Boolean = fired

    // The Java class object is compared with this flow's Java class
    override fun hasPassed(clz: Class<out FlowTask<*>>): Boolean = clz == ToBSDKProfileFlow::class.java

    @AnyThread
    override suspend fun execute(): FlowTask<Unit> {
        fired = fireProfile()
        return this
    }

    override fun getValue() {
        onFinished()
    }

    /**
     * Returns true only after profile has been invoked. The event listener is set before profile
     * is called, and onProfileFinished runs right after profile returns.
     */
    private fun fireProfile(): Boolean {
        val context = this.request.weakActivity.get()
        if (context == null || with(LoginUtils) { context.isActivityDestroyed() }) {
            LogHelper.logDebug("ToBSDKProfileFlow", "fireImpl() >>> context is dead")
            return false
        }

        if (!checkActivity(context)) {
            LogHelper.logDebug("ToBSDKProfileFlow", "fireImpl() >>> fail to init ToBAccModule")
            return false
        }

        ToBAccModule.setEventListener(this.request.eventListener)
        ToBAccModule.profile(context)
        this.onProfileFinished()
        LogHelper.logInfo("ToBSDKProfileFlow", "fireImpl() >>> invoke profile finish")
        return true
    }

    fun onFinished() {}

    fun onProfileFinished() {}
}
