/*
 * Handles the 401 or cookie-timeout callback passed to logout. A remote config flag picks the
 * path. The old path calls handleCookieTimeout directly. The new path first drops calls made while
 * logged out or for whitelisted URL paths. It then shows a non-cancelable kickoff dialog on the
 * current activity, and that dialog's confirm button runs the old path. mKickoffDialog is the only
 * shared state and keeps a second dialog from stacking on a visible one.
 */
package com.dalveren.spx.base.manager

import android.app.Activity
import android.view.View
import com.dalveren.sc.common.helper.CookieTimeoutHelper.CookieTimeoutCallback
import com.dalveren.sc.common.manager.LifecycleManager2
import com.dalveren.sc.logger.api.Logger2
import com.dalveren.spx.base.ColorRes2
import com.dalveren.spx.base.LayoutIds
import com.dalveren.spx.base.StringResourceIds
import com.dalveren.spx.base.ViewIds
import com.dalveren.spx.login.tob.business.LoginRepository
import com.dalveren.spx.login.tob.business.LoginServiceHelper
import com.dalveren.spx.ui.widget.dialog.FluentDialog
import okhttp3.HttpUrl
import java.util.Locale

class CookieTimeoutHandler : CookieTimeoutCallback {
    /**
     * Read and written only inside runOnUiThread blocks, so the UI thread alone touches it.
     */
    private var mKickoffDialog: FluentDialog? = null

    override fun logout(httpUrl: HttpUrl?) {
        if (RemoteConfigManager.getInstance().isDriverConfigNewLogout) {
            handleUnauthorized(httpUrl)
        } else {
            Logger2.info("CookieTimeoutCallback", "logout -> old 401 logout logic")
            handleCookieTimeout()
        }
    }

    private fun handleCookieTimeout() {
        // AccountManager gets the first chance to handle the timeout. Only if it returns false is
        // a logged-in user logged out through LoginServiceHelper; otherwise the call is just
        // logged as a warning.
        if (AccountManager.getInstance().handleCookieTimeout()) {
            Logger2.debug("CookieTimeoutCallback", "handleCookieTimeout -> Cookie过期")
        } else if (LoginRepository.isLoggedIn()) {
            LoginServiceHelper.logout()
        } else {
            Logger2.warn("CookieTimeoutCallback", "handleCookieTimeout -> Unexpected call after logout, please check!!")
        }
    }

    private fun handleUnauthorized(httpUrl: HttpUrl?) {
        if (!AccountManager.getInstance().isLoggedIn) {
            Logger2.warn("CookieTimeoutCallback", "logout -> return 401, but not login status, return!")
            return
        }
        val url = httpUrl?.toUrl()?.path?.lowercase(Locale.ROOT) ?: ""
        if (RemoteConfigManager.getInstance().logoutWhiteList.contains(stripTrailingSlash(url))) {
            Logger2.info("CookieTimeoutCallback", "logout -> return 401, but url $url in whitelist, ignore!")
            return
        }
        val activity = LifecycleManager2.getInstance().getCurrentActivity()
        if (activity != null) {
            postKickoffDialog(activity)
        } else {
            // With no current activity no dialog can be shown, so logout proceeds at once.
            Logger2.warn("CookieTimeoutCallback", "logout -> getActivity is null!")
            handleCookieTimeout()
        }
    }

    private fun postKickoffDialog(activity: Activity) {
        activity.runOnUiThread {
            // This check runs on the UI thread, so a burst of 401s posts several runnables but
            // only the first one shows a dialog.
            if (mKickoffDialog?.isShowing == true) {
                return@runOnUiThread
            }
            val message = activity.getString(StringResourceIds.account_kickoff_dialog_message)
            val confirmMessage = activity.getString(StringResourceIds.re_login)
            // The confirm button dismisses the dialog and then runs the old logout path. Because
            // the dialog is non-cancelable and has no cancel button, confirming is the only way
            // out.
            mKickoffDialog = createKickoffDialog(activity, message, confirmMessage) {
                handleCookieTimeout()
            }
            mKickoffDialog?.show()
        }
    }

    private fun createKickoffDialog(
        activity: Activity,
        message: String,
        confirmMessage: String,
        callback: View.OnClickListener?,
    ): FluentDialog {
        // The builder chain's result is cast back to FluentDialog after setCancelable(false) is
        // applied.
        return FluentDialog(activity, LayoutIds.dialog_notify_normal_new)
            .setTextResource(ViewIds.tv_title, StringResourceIds.auth_error)
            .setViewText(ViewIds.tv_message, message)
            .setTextColorById(ViewIds.tv_message, ColorRes2.text_gray_black_color)
            .setTextSizeById(ViewIds.tv_message, 14)
            .setViewText(ViewIds.tv_confirm, confirmMessage)
            .setViewVisibility(ViewIds.tv_cancel, View.GONE)
            .bindDismissClick(ViewIds.tv_confirm, callback)
            .apply { setCancelable(false) } as FluentDialog
    }

    /**
     * Removes at most one trailing slash, so "/a//" becomes "/a/".
     */
    private fun stripTrailingSlash(url: String): String {
        return if (url.endsWith("/")) {
            url.substring(0, url.length - 1)
        } else {
            url
        }
    }
}
