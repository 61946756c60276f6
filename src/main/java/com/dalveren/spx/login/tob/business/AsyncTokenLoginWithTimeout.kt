/*
 * Runs the tob token login under a 30 second limit, then reacts on the current activity. Success
 * only logs, a timeout shows a network error dialog, and a fraud block or any other failure logs
 * out and notifies.
 */
package com.dalveren.spx.login.tob.business

import com.dalveren.app.util.log.LogHelper
import com.dalveren.spx.base.manager.AppActivityManager
import com.dalveren.spx.base.manager.NetErrorHandler
import com.dalveren.spx.login.tob.flow.ExceptionFlow
import com.dalveren.spx.login.utils.LoginUtils
import java.net.SocketTimeoutException
import kotlinx.coroutines.withTimeoutOrNull

/**
 * set a timeout for tob token login and show corresponding ui
 * @receiver LoginServiceHelper
 */
suspend fun LoginServiceHelper.asyncTokenLoginWithTimeout() {

    // withTimeoutOrNull gives null once 30_000 ms pass, and the elvis operator turns that into an
    // ExceptionFlow carrying a SocketTimeoutException.
    val flow = withTimeoutOrNull(30_000) {
        execToBTokenLoginWithToken2(true)
    } ?: ExceptionFlow(SocketTimeoutException())

    // The activity is awaited only after the login ends, so the dialogs target whichever activity
    // is current then.
    val activity = AppActivityManager.awaitCurrentActivity()

    LoginUtils.handleFlowResultWithFraud(flow, onSuccess = {
        LogHelper.logInfo("LoginServiceHelper", "asyncTokenLoginWithTimeout() >>> tob-token re.login success")
    }, onTimeout = {
        LogHelper.logError("LoginServiceHelper", "asyncTokenLoginWithTimeout() >>> timeout issue")
        NetErrorHandler.showNetError(activity) {
            // do nothing
        }
    }, onFraud = {
        LogHelper.logInfo("LoginServiceHelper", "asyncTokenLoginWithTimeout() >>> login blocked by anti-fraud")
        NetErrorHandler.logoutAndNotify(activity, null, null)
    }, onFailure = {
        LogHelper.logDebug("LoginServiceHelper", "asyncTokenLoginWithTimeout() >>> tob token login failure")
        NetErrorHandler.logoutAndNotify(activity, null, null)
    })
}
