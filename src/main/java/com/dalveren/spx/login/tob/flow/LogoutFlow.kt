/*
 * Ends the ToB login session as one flow step. execute closes LoginScope, clears the cached login
 * data when asked, and opens the login screen on the main thread when asked, then returns itself.
 * Its status methods give fixed answers: it is always successful and never cancelled.
 */
package com.dalveren.spx.login.tob.flow

import androidx.annotation.AnyThread
import androidx.annotation.MainThread
import com.dalveren.app.util.log.LogHelper
import com.dalveren.spx.base.common.BaseApplication
import com.dalveren.spx.login.tob.business.LoginRepository
import com.dalveren.spx.login.tob.business.LoginScope
import com.dalveren.spx.login.ui.activity.CheckToBLoginActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LogoutFlow(private val params: LogoutParams) : FlowTask<Any> {

    /**
     * LogoutParams(true, false), for example, clears the cached login data but stays on the
     * current screen.
     */
    data class LogoutParams(val needClearLoginParams: Boolean, val needPortal: Boolean)

    override fun hasPassed(clz: Class<out FlowTask<*>>): Boolean {
        /**
         * Unlike LoginStatusFlow, this is true for the class whether or not execute has run.
         */
        return clz == LogoutFlow::class.java
    }

    @AnyThread
    override suspend fun execute(): FlowTask<Any> {
        // The scope is closed before the optional steps, so it is closed whatever the params say.
        LoginScope.close()
        LogHelper.logInfo(TAG, "fire() >>> LoginScope closed")
        if (params.needClearLoginParams) {
            LoginRepository.clearLoginDataAsync()
            LogHelper.logInfo(TAG, "fire() >>> clear login cache params")
        }
        if (params.needPortal) {
            // execute may run on any thread, but navigateToLogin is main-thread only; execute
            // suspends until the navigation block returns.
            withContext(Dispatchers.Main) {
                navigateToLogin()
                LogHelper.logVerbose(TAG, "fire() >>> portal to login page done")
            }
        }
        return this
    }

    @MainThread
    private fun navigateToLogin() {
        CheckToBLoginActivity.open(BaseApplication.getApp(), false)
    }

    /**
     * onComplete is empty, so this value carries no data beyond Unit.
     */
    override fun getValue(): Any {
            onComplete()
            return Unit
        }

    override fun isSuccess(): Boolean {
        return true
    }

    override fun isCancelled(): Boolean {
        return false
    }

    private fun onComplete() {
    }

    companion object {

        private const val TAG = "LogoutFlow"

    }
}
