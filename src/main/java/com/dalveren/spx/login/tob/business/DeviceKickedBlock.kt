package com.dalveren.spx.login.tob.business

import com.dalveren.app.util.log.LogHelper
import com.dalveren.sc.common.util.AppContextHolder
import com.dalveren.spx.base.StringResourceIds
import com.dalveren.spx.base.manager.AppActivityManager
import com.dalveren.spx.base.manager.NetErrorHandler

suspend fun DeviceKickedBlock() {
    // A kick outside the login state is only logged; nothing is logged out.
    if (!LoginServiceHelper.isInLoginState()) {
        LogHelper.logError(
            "LoginServiceHelper",
            "onDeviceBeenKicked() >>> not in login state"
        )
        return
    }

    // In the background no dialog can be shown, so logout2 runs without telling the user.
    if (!AppActivityManager.isForeground()) {
        LogHelper.logInfo(
            "LoginServiceHelper",
            "on device been kicked, logout directly when app is in background."
        )
        LoginServiceHelper.logout()
        return
    }


    // 已登录状态进行重新登录处理
    // user is still logged in at this point, so we have to force logout here

    // 提示 重新登录
    // need to ensure activity is foreground before showing a dialog
    LogHelper.logInfo(
        "LoginServiceHelper",
        "on device been kicked, show logout dialog."
    )
    // The dialog needs an activity, so the current one is awaited before notifying.
    NetErrorHandler.logoutAndNotify(
        AppActivityManager.awaitCurrentActivity(),
        AppContextHolder.getContext().getResources()
            .getString(StringResourceIds.account_multiple_device_login),
        null
    )
}
