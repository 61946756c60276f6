/*
 * Ends the session when a push of type 1220 arrives. onProcess logs, then launches a main-thread
 * coroutine in GlobalScope, so it returns at once and the work outlives any single screen. In the
 * background it calls LoginServiceHelper.logout with no UI. In the foreground it hands the top
 * activity and the account_banned text to NetErrorHandler.logoutAndNotify.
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

class AccountBannedProcessor : PushClient {

    override val pushType: Int = 1220

    override fun onProcess(notification: Notification) {
        LogHelper.logInfo(TAG, "onProcess() >>> ")

        GlobalScope.launch(Dispatchers.Main) {
            if (!AppActivityManager.isForeground()) {
                LogHelper.logInfo(
                    TAG,
                    "on receive account been banned push, logout directly when app is in background."
                )
                LoginServiceHelper.logout()
            } else {
                LogHelper.logInfo(TAG, "on receive account been banned push, show logout dialog.")
                // The activity serves as both the context for logoutAndNotify and the source of
                // the message string, so the lookup must follow this call.
                val topActivity = AppActivityManager.awaitCurrentActivity()
                NetErrorHandler
                    .logoutAndNotify(
                        topActivity,
                        topActivity.resources.getString(StringResourceIds.account_banned),
                        null
                    )
            }
        }
    }

    companion object {
        private const val TAG = "AccountBannedProcessor"
    }

}
