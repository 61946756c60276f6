/*
 * Handles command 235 through the base processor. It first releases a pending registered callback
 * with an empty response. If a token login is active, it then re-runs the token login on the main
 * dispatcher inside LoginScope. The result goes through LoginUtils.handleFlowResult. Only a
 * failure that carries an error response logs the user out with a session-expiry message; success,
 * timeout and other failures are just logged.
 */
package com.dalveren.spx.login.tob

import com.dalveren.app.manager.RequestCallbackRegistry
import com.dalveren.app.network.processors.BaseProcessor
import com.dalveren.app.network.processors.extended.RequestProcessorHelper
import com.dalveren.app.util.log.LogHelper
import com.dalveren.spx.base.StringResourceIds
import com.dalveren.spx.base.manager.AppActivityManager
import com.dalveren.spx.base.manager.NetErrorHandler
import com.dalveren.spx.login.tob.business.LoginRepository
import com.dalveren.spx.login.tob.business.LoginScope
import com.dalveren.spx.login.tob.business.LoginServiceHelper
import com.dalveren.spx.login.tob.flow.ExceptionFlow
import com.dalveren.spx.login.utils.LoginUtils
import java.net.SocketTimeoutException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull

class ConnectedProcessor : BaseProcessor() {
    override fun getCommandType(): Int {
        return CODE
    }

    override fun processBytes(bytes: ByteArray, extra: Int) {
        LogHelper.logInfo(TAG, "onProcess() >>> ")
        // 1. clear the callback
        val callback = RequestCallbackRegistry.unregister("UpdateGcmIDNetworkConnectCallback")
        // Unregistering before notifying means the callback fires at most once per registration;
        // if none is registered, the result is null and nothing is sent.
        callback?.onMessage(RequestProcessorHelper.emptyResp)

        // 2. checking for login state.
        val shouldLogin = LoginRepository.instance.isTokenLoginActive
        if (shouldLogin) {
            LogHelper.logInfo(TAG, "onProcess() >>> login with token already, try to re.connect login channel")
            // 3. re-login with the token, giving up after 90s.
            LoginScope.launch(Dispatchers.Main) {
                // If the login call does not finish within 90 seconds, withTimeoutOrNull returns
                // null and the elvis substitutes an ExceptionFlow wrapping SocketTimeoutException,
                // so handleFlowResult always receives a flow.
                val flow = withTimeoutOrNull(90_000L) {
                    LoginServiceHelper.execToBTokenLoginWithToken2(false, 3)
                } ?: ExceptionFlow(SocketTimeoutException())

                // The activity is awaited only after the login attempt, and the failure branch
                // uses it for the string resource and the logout call.
                val activity = AppActivityManager.awaitCurrentActivity()

                LoginUtils.handleFlowResult(flow, onSuccess = {
                    LogHelper.logInfo(TAG, "onProcess() >>> tob-token re.login success")
                    // login success, ignore
                }, onTimeout = {
                    LogHelper.logError(TAG, "onProcess() >>> timeout issue")
                    // timeout issue, ignore...
                }, onFailure = {
                    if (LoginUtils.hasErrorResponse(flow)) {
                        LogHelper.logDebug(TAG, "onProcess() >>> tob token login failure")
                        NetErrorHandler.logoutAndNotify(
                            activity,
                            activity.resources.getString(
                                StringResourceIds.account_session_expiry
                            ),
                            null
                        )
                    } else {
                        LogHelper.logError(TAG, "onProcess() >>> other reason login failure")
                    }
                })
            }
        }
    }

    companion object {
        /**
         * Returned by getCommandType to identify which command this processor handles.
         */
        private const val CODE = 235

        private const val TAG = "ConnectedProcessor"
    }
}
