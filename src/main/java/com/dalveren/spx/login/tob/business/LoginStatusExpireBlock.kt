package com.dalveren.spx.login.tob.business

import com.dalveren.app.util.log.LogHelper
import com.dalveren.sc.common.util.AppContextHolder
import com.dalveren.spx.base.StringResourceIds
import com.dalveren.spx.base.manager.AppActivityManager
import com.dalveren.spx.base.manager.NetErrorHandler

suspend fun loginStatusExpireBlock() {
    // An expiry outside the login state is only logged; nothing is logged out.
    if (!LoginServiceHelper.isInLoginState()) {
        LogHelper.logError(
            "LoginServiceHelper",
            "onLoginStatusExpire() >>> not in login state"
        )
        return
    }

    // need to ensure activity is foreground before showing a dialog
    if (!AppActivityManager.isForeground()) {
        LogHelper.logInfo(
            "LoginServiceHelper",
            "on login status expired, logout directly when app is in background."
        )
        // No dialog can be shown in the background, so the session ends silently.
        LoginServiceHelper.logout()
        return
    }

    // 已登录状态进行重新登录处理
    // user is still logged in at this point, so we have to force logout here
    LogHelper.logInfo(
        "LoginServiceHelper",
        "on login status expired, show logout dialog."
    )

    // The session-expiry message is shown on the awaited current activity.
    NetErrorHandler.logoutAndNotify(
        AppActivityManager.awaitCurrentActivity(),
        AppContextHolder.getContext().getResources()
            .getString(StringResourceIds.account_session_expiry),
        null
    )
}
