/*
 * Handles the web page's configure-page bridge call by turning its navbar message into a
 * TitleBarInfo and applying it to the hosting CustomWebView's title bar. onBridgeCalled logs the
 * title and posts the work to the main dispatcher before applyNavbar touches views. toTitleBarInfo
 * lives in the companion, so NavigateModuleImpl builds title bars for new pages the same way.
 */
package com.dalveren.spx.web.hybrid.bridge

import android.content.Context
import androidx.annotation.MainThread
import com.dalveren.sc.logger.api.Logger2
import com.dalveren.spx.web.hybrid.data.TitleBarInfo
import com.dalveren.spx.web.hybrid.webview.CustomWebView
import com.dalveren.spx.web.AndroidDispatchers
import com.dalveren.web.sdk.bridge.module.configurepage.ConfigurePageModule
import com.dalveren.web.sdk.bridge.protocol.configurepage.ConfigurePageRequest
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class ConfigurePageModuleImpl(context: Context) : ConfigurePageModule(context) {

    @MainThread
    private fun applyNavbar(navbar: ConfigurePageRequest.NavbarMessage?) {
        // A request without a navbar leaves the title bar unchanged.
        if (navbar == null) return
        // If the view is not a CustomWebView, or it has no decorator or title bar, nothing is
        // applied.
        toTitleBarInfo(navbar)?.let { titleBarInfo ->
            (view as? CustomWebView)?.decoratorProvider?.titleBar?.applyTitleBarInfo(titleBarInfo)
        }
    }

    override fun onBridgeCalled(request: ConfigurePageRequest?) {
        if (request == null) return
        Logger2.infoLazy(TAG) { "on configurePage bridge called. title = ${request.navbar?.title}." }

        // applyNavbar is marked @MainThread, so the update is posted to the fast main dispatcher
        // instead of running on the calling thread.
        GlobalScope.launch(AndroidDispatchers.fastMain) {
            applyNavbar(request.navbar)
        }
    }

    companion object {
        private const val TAG = "bridge.configurePage"

        /**
         * Copies only the title into the TitleBarInfo.
         */
        fun toTitleBarInfo(navbar: ConfigurePageRequest.NavbarMessage): TitleBarInfo {
            return TitleBarInfo(title = navbar.title)
        }
    }
}
