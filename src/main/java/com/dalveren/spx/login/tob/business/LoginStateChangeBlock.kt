/*
 * Attaches or detaches LoginServiceHelper's network observer on the network status LiveData as the
 * login state changes.
 */
package com.dalveren.spx.login.tob.business

import com.dalveren.app.util.log.LogHelper
import com.dalveren.sc.common.base.CommonApplication
import com.dalveren.spx.base.manager.NetworkStatusManager
import com.dalveren.spx.login.tob.state.EnumLoginState

fun LoginStateChangeBlock(state: EnumLoginState) {
    val networkStatusLD = NetworkStatusManager.getNetworkStatus()

    when (state) {
        EnumLoginState.FAKE_LOGIN -> {
            // FAKE_LOGIN attaches the observer only when debug is enabled; otherwise nothing
            // changes.
            if (CommonApplication.isDebugEnabled()) {
                LogHelper.logInfo(
                    "LoginServiceHelper",
                    "onLoginStateChange() >>> add sNetworkStatusObserver"
                )
                networkStatusLD.observeForever(LoginServiceHelper.networkObserver)
            }
        }
        else -> {
            // Every other state detaches it, which LiveData ignores if it was never attached.
            networkStatusLD.removeObserver(LoginServiceHelper.networkObserver)
        }
    }
}
