/*
 * Runs the logout flow through LoginRepository with both flags packed into LogoutParams, and logs
 * only after that suspending call returns.
 */
package com.dalveren.spx.login.tob.business

import com.dalveren.app.util.log.LogHelper
import com.dalveren.spx.login.tob.flow.LogoutFlow

suspend fun LogoutCloseBlock(clearLoginParams: Boolean, portal: Boolean) {
    LoginRepository
        .fireLogoutFlow(
            LogoutFlow.LogoutParams(
                clearLoginParams,
                portal
            )
        )
    LogHelper.logInfo("LoginServiceHelper", "logout() >>> close LoginScope")
}
