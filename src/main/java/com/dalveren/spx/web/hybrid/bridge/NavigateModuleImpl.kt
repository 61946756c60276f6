/*
 * Handles the web page's navigate bridge call. It may first add mobile parameters to the URL. An
 * app-page URL that the ticket router accepts closes the current activity, and any other URL opens
 * a new DriverHybridActivity with that URL and an optional title bar. A popSelf request then
 * closes the current activity on its own terms.
 */
package com.dalveren.spx.web.hybrid.bridge

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import com.dalveren.navigator.GsonUtil
import com.dalveren.sc.common.router.Router2
import com.dalveren.sc.logger.api.Logger2
import com.dalveren.spx.base.extension.safelyFromJson
import com.dalveren.spx.web.hybrid.DriverHybridActivity
import com.dalveren.spx.web.hybrid.HybridUrlUtils
import com.dalveren.web.sdk.bridge.module.navigation.NavigateModule
import com.dalveren.web.sdk.bridge.protocol.configurepage.ConfigurePageRequest
import com.dalveren.web.sdk.bridge.protocol.navigation.NavigateRequest

class NavigateModuleImpl(context: Context) : NavigateModule(context) {
    override fun onBridgeCalled(request: NavigateRequest?) {
        if (request == null) return
        Logger2.infoLazy(TAG) {"on navigate bridge called. url = ${request.url}, navbar = ${request.navbarStr}, popself = ${request.popSelf()}"}

        var url = request.url
        // Matching URLs get the mobile parameters before every later check, so isAppPage and the
        // launched page both see the extended URL.
        if (HybridUrlUtils.isShopeeMobileUrl(url)) {
            url = HybridUrlUtils.addMobileParams(url)
        }
        // A null or blank URL skips navigation entirely, but popSelf is still honoured below.
        if (!url.isNullOrBlank()) {
            Uri.parse(url)
            // routeTicketUrl is tried only for app pages. When it returns true, the current
            // activity closes without animation; when either check fails, the URL opens in a new
            // hybrid page.
            if (HybridUrlUtils.isAppPage(url) && HybridUrlUtils.routeTicketUrl(url, context)) {
                (context as? Activity)?.let { activity ->
                    activity.overridePendingTransition(0, 0)
                    activity.finish()
                }
            } else {
                // When the navbar string parses to nothing, the new page gets no titleBar extra.
                val titleBarInfo = GsonUtil.GSON.safelyFromJson(request.navbarStr, ConfigurePageRequest.NavbarMessage::class.java)
                    ?.let { ConfigurePageModuleImpl.toTitleBarInfo(it) }
                val args = Bundle()
                args.putString("web_address", url)
                titleBarInfo?.let { args.putParcelable("titleBar", it) }
                // DriverHybridActivity's multi-page pop goes on in the page below through request code 2954
                val activity = context as? Activity
                // With an Activity context the page is started for a result under request code
                // 2954; without one, the router opens it by path and no result comes back.
                if (activity != null) {
                    activity.startActivityForResult(Intent(activity, DriverHybridActivity::class.java).putExtras(args), 2954)
                } else {
                    Router2.navigate("/web/DriverHybridActivity", args)
                }
            }
        }

        // Runs after any navigation above, so with popSelf the current activity closes without
        // animation once the new page has been started.
        if (request.popSelf()) {
            (context as? Activity)?.let { activity ->
                activity.overridePendingTransition(0, 0)
                activity.finish()
            }
        }
    }

    companion object {
        private const val TAG = "bridge.navigate"
    }
}
