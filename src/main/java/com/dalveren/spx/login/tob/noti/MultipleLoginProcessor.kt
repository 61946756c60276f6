/*
 * Ends the session when a push of type 1223 arrives, with the message
 * account_multiple_device_login. onProcess logs, then starts a main-thread coroutine in
 * GlobalScope, so the caller is never held up. If AppActivityManager says the app is in the
 * background, LoginServiceHelper.logout runs silently. Otherwise the top activity is awaited and
 * passed to NetErrorHandler.logoutAndNotify.
 */
package com.dalveren.spx.login.tob.noti

import com.dalveren.app.util.log.LogHelper
import com.dalveren.foody.driver.push.PushClient
import com.dalveren.protocol.action.Notification
import com.dalveren.spx.base.StringResourceIds
import com.dalveren.spx.base.manager.AppActivityManager
import com.dalveren.spx.base.manager.NetErrorHandler
import com.dalveren.spx.login.tob.business.LoginServiceHelper
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class MultipleLoginProcessor : PushClient {

    override val pushType: Int = 1223

    override fun onProcess(notification: Notification) {
        LogHelper.logInfo(TAG, "onProcess() >>> ")

        GlobalScope.launch(Dispatchers.Main) {
            if (!AppActivityManager.isForeground()) {
                LogHelper.logInfo(
                    TAG,
                    "on receive device been kicked push, logout directly when app is in background."
                )
                LoginServiceHelper.logout()
            } else {
                LogHelper.logInfo(TAG, "on receive device been kicked push, show logout dialog.")
                // Inside the coroutine, any wait for an activity here does not block the caller of
                // onProcess.
                val topActivity = AppActivityManager.awaitCurrentActivity()
                NetErrorHandler
                    .logoutAndNotify(
                        topActivity,
                        topActivity.resources.getString(StringResourceIds.account_multiple_device_login),
                        null
                    )
            }
        }
    }

    companion object {
        private const val TAG = "MultipleLoginProcessor"
    }
}
