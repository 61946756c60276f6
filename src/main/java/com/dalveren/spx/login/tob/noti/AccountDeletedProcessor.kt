/*
 * Ends the session when a push of type 1221 arrives, following the same path as the other
 * processors in this package. onProcess only logs and starts a Main-dispatcher coroutine in
 * GlobalScope. The foreground check picks the path: a silent LoginServiceHelper.logout, or
 * NetErrorHandler.logoutAndNotify on the top activity with the account_deleted text.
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

class AccountDeletedProcessor : PushClient {

    override val pushType: Int = 1221

    override fun onProcess(notification: Notification) {
        LogHelper.logInfo(TAG, "onProcess() >>> ")

        // Dispatchers.Main keeps the foreground check and the dialog path on the UI thread,
        // whatever thread delivered the push.
        GlobalScope.launch(Dispatchers.Main) {
            if (!AppActivityManager.isForeground()) {
                LogHelper.logInfo(
                    TAG,
                    "on receive account been deleted push, logout directly when app is in background."
                )
                LoginServiceHelper.logout()
            } else {
                LogHelper.logInfo(TAG, "on receive account been deleted push, show logout dialog.")
                val topActivity = AppActivityManager.awaitCurrentActivity()
                NetErrorHandler
                    .logoutAndNotify(
                        topActivity,
                        topActivity.resources.getString(StringResourceIds.account_deleted),
                        null
                    )
            }
        }
    }

    companion object {
        private const val TAG = "AccountDeletedProcessor"
    }

}
