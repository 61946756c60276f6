/*
 * Asks the login repository to run its logout flow with the given clear-params and portal flags,
 * then logs a message.
 */
package com.dalveren.spx.login.tob.business

import com.dalveren.app.util.log.LogHelper
import com.dalveren.spx.login.tob.flow.LogoutFlow

internal suspend fun closeLoginScopeWithPortal(needClearLoginParams: Boolean, needPortal: Boolean) {
    LoginRepository.instance.fireLogoutFlow(LogoutFlow.LogoutParams(needClearLoginParams, needPortal))
    LogHelper.logInfo("LoginServiceHelper", "timeoutWithPortal() >>> close LoginScope")
}
