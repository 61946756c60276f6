/*
 * Logs out the ToB token using the stored client id and token, logs the outcome, then runs the TCP
 * disconnect flow.
 */
package com.dalveren.spx.login.tob.business

import com.dalveren.app.util.log.LogHelper

suspend fun LogoutTokenBlock() {
    val logoutResult = LoginRepository
        .fireTokenLogoutFlow(
            LoginRepository.getLoginData().clientId,
            LoginRepository.getLoginData().tobToken
        )
    if (logoutResult.isSuccess) {
        LogHelper.logVerbose(
            "LoginServiceHelper",
            "logout() >>> tob token logout success"
        )
    } else {
        LogHelper.logError(
            "LoginServiceHelper",
            "logout() >>> tob token failure for some reason"
        )
    }
    // Runs whether or not the token logout succeeded.
    LoginRepository.fireTcpDisconnectFlow()
}
