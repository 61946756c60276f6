/*
 * Shows network-related toasts; logoutAndNotify also logs the user out, with the toast text
 * falling back to an offline tip.
 */
package com.dalveren.spx.base.manager

import android.app.Activity
import com.dalveren.spx.base.StringResourceIds
import com.dalveren.spx.base.utils.ToastUtils
import com.dalveren.spx.login.tob.business.LoginServiceHelper
import io.reactivex.android.schedulers.AndroidSchedulers

object NetErrorHandler {

    fun logoutAndNotify(activity: Activity, message: String?, url: String?) {
        // The toast is posted to the main thread while logout runs immediately on the caller's
        // thread.
        AndroidSchedulers.mainThread().scheduleDirect { showOfflineToast(message, activity) }
        LoginServiceHelper.logout()
    }

    private fun showOfflineToast(message: String?, activity: Activity) {
        ToastUtils.showLongToast(message ?: activity.getString(StringResourceIds.msg_offline_tip))
    }

    fun showNetError(activity: Activity?, function: (() -> Unit)? = null) {
        ToastUtils.showLongToast(StringResourceIds.net_error)
        function?.invoke()
    }
}
