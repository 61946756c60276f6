/*
 * Ends the session when a push of type 1222 arrives. onProcess returns right after logging and
 * launching a GlobalScope coroutine on the main thread. That coroutine logs out directly through
 * LoginServiceHelper when the app is not in the foreground. Otherwise it waits for the current
 * activity and passes it to NetErrorHandler.logoutAndNotify with the account_attribute_change
 * message.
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

class CredentialChangedProcessor : PushClient {

    /**
     * This is the only thing that sets this processor apart from its siblings, apart from the
     * message string and the log text.
     */
    override val pushType: Int = 1222

    override fun onProcess(notification: Notification) {
        LogHelper.logInfo(TAG, "onProcess() >>> ")

        GlobalScope.launch(Dispatchers.Main) {
            if (!AppActivityManager.isForeground()) {
                LogHelper.logInfo(
                    TAG,
                    "on receive credential changed push, logout directly when app is in background."
                )
                LoginServiceHelper.logout()
            } else {
                LogHelper.logInfo(TAG, "on receive credential changed push, show logout dialog.")
                val topActivity = AppActivityManager.awaitCurrentActivity()
                NetErrorHandler
                    .logoutAndNotify(
                        topActivity,
                        topActivity.resources.getString(StringResourceIds.account_attribute_change),
                        null
                    )
            }
        }
    }

    companion object {
        private const val TAG = "CredentialChangedProcessor"
    }

}
