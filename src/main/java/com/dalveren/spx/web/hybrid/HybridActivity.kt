/*
 * Hosts a web page inside an activity, taking the start address, a JSON cookie list and title bar
 * settings from intent extras and from the URL's query. onCreate runs initViews before
 * loadInitialUrl, so the web view, title bar, progress view and error view all exist before the
 * first load. The activity registers itself as the web view's callback and drives the progress and
 * error views from page start, progress, finish and error events. It passes resume, pause,
 * destroy, activity-result, permission and back events on to the web view.
 */
package com.dalveren.spx.web.hybrid

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.FrameLayout
import com.google.gson.reflect.TypeToken
import com.dalveren.android.hybrid.ui.errorview.IHybridErrorView
import com.dalveren.apm.core.activity.ActivityLifecycleManager
import com.dalveren.sc.common.util.JsonUtils
import com.dalveren.sc.common.util.NetworkUtils2
import com.dalveren.sc.logger.api.Logger2
import com.dalveren.spx.base.manager.CookieHelper
import com.dalveren.spx.base.ui.activity.BaseViewBindingActivity
import com.dalveren.spx.web.AndroidDispatchers
import com.dalveren.spx.web.databinding.ActivityHybridBinding
import com.dalveren.spx.web.hybrid.data.TitleBarInfo
import com.dalveren.spx.web.hybrid.ui.progressview.IHybridProgressView
import com.dalveren.spx.web.hybrid.ui.titlebar.IHybridTitleBar
import com.dalveren.spx.web.hybrid.webview.CustomWebView
import com.dalveren.spx.web.hybrid.webview.TitleBarHost
import com.dalveren.spx.web.hybrid.webview.WebViewCallback

/**
 * Open, so subclasses can override hooks such as createWebView2.
 */
open class HybridActivity : BaseViewBindingActivity<ActivityHybridBinding>(), WebViewCallback, TitleBarHost {

    /**
     * The named subclass keeps the List<String> type argument at runtime, so Gson can read the
     * cookie extra as a string list despite erasure.
     */
    class CookieListTypeToken : TypeToken<List<String>>()

    /**
     * These four fields stay null until initViews runs, so every handler reaches them with ?. and
     * does nothing before setup.
     */
    @JvmField
    var webView: CustomWebView? = null
    @JvmField
    var titleBar: IHybridTitleBar? = null
    @JvmField
    var progressView: IHybridProgressView? = null
    @JvmField
    var errorView: IHybridErrorView? = null

    override
    fun getTitleBar(): IHybridTitleBar? = titleBar

    override
    fun onCreate(savedInstanceState: Bundle?) {
        // The begin and end calls wrap super.onCreate, view setup and the first load.
        ActivityLifecycleManager.createBegin(this)
        super.onCreate(savedInstanceState)
        // initViews has to come before loadInitialUrl, because loadUrl and showError use webView
        // and errorView, which are null until then.
        initViews()
        loadInitialUrl()
        ActivityLifecycleManager.createEnd(this)
    }

    override
    fun onStart() {
        ActivityLifecycleManager.startBegin(this)
        super.onStart()
        ActivityLifecycleManager.startEnd(this)
    }

    override
    fun onResume() {
        ActivityLifecycleManager.resumeBegin(this)
        super.onResume()
        webView?.onResume()
        ActivityLifecycleManager.resumeEnd(this)
    }

    override
    fun onPause() {
        super.onPause()
        webView?.onPause()
    }

    override
    fun onDestroy() {
        super.onDestroy()
        // The bridge is torn down only after the base activity's own onDestroy has run.
        webView?.destroyBridge()
    }

    override
    fun onRestart() {
        ActivityLifecycleManager.restartBegin(this)
        super.onRestart()
        ActivityLifecycleManager.restartEnd(this)
    }
    
    override
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        webView?.handleActivityResult(this, requestCode, resultCode, data)
        
    }

    override
    fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        webView?.handlePermissionResult(requestCode, permissions, grantResults)
    }

    override
    fun onBackPressed() {
        // The event is consumed only when the web view returns true. A false result or a null web
        // view falls through to the default back behaviour.
        if (webView?.handleBackPressed() == true) {
            return
        }
        super.onBackPressed()
    }

    // Query parameters of the start URL select the title bar ("t"), progress ("p") and error ("e") view types.
    fun initViews() {
        val url = intent?.getStringExtra("web_address")
        val uri = url?.let{ Uri.parse(it) }
        // A missing or non-integer parameter takes the default: 2 for the title bar, 0 for
        // progress and 2 for errors. For example, "t=abc" gives 2.
        val titleBarType = uri?.let{ AndroidDispatchers.getQueryParameter(it,"t")?.toIntOrNull() } ?: 2
        val progressType = uri?.let{ AndroidDispatchers.getQueryParameter(it,"p")?.toIntOrNull() } ?: 0
        val errorType = uri?.let{ AndroidDispatchers.getQueryParameter(it,"e")?.toIntOrNull() } ?: 2

        // The web view is added to webViewContainer first, so the progress and error views added
        // to that FrameLayout later are drawn above it.
        webView = addWebView()
        titleBar = createTitleBar(titleBarType, uri)
        progressView = createProgressView(progressType)
        errorView = createErrorView(errorType)
    }

    fun syncCookies() {
        val cookie = intent?.getStringExtra("cookie")
        if (cookie != null) {
            val webUrl = intent?.getStringExtra("web_address")
            if (webUrl != null) {
                // The cookie extra is parsed as a JSON array of strings. A null result is allowed
                // and is caught by the empty check below.
                val list = JsonUtils.fromJson(cookie, CookieListTypeToken().type) as List<String>?
                if (!list.isNullOrEmpty() && !webUrl.isBlank()) {
                    CookieHelper.getInstance().saveCookies(getCookieDomain(webUrl), list)
                    Logger2.infoLazy("HybridActivity") { "set cookie for $webUrl, count=${list.size}." }
                }
            }
        }
    }

    // Cookie domain is the host from its first dot on, e.g. ".example.com".
    // A two-label host gets a leading dot, and a numeric IP host is kept whole.
    fun getCookieDomain(url: String): String {
        var domain = ""
        // Only addresses starting with "http" are considered, which covers https too. Anything
        // else returns "".
        if (!TextUtils.isEmpty(url) && url.startsWith("http")) {
            try {
                val uri = Uri.parse(url)
                uri.host?.let {
                    if (!TextUtils.isEmpty(it) && it.contains(".")) {
                        domain = if (it.all { c -> c.isDigit() || c == '.' }) {
                            it
                        } else if (it.indexOf(".") == it.lastIndexOf(".")) {
                            ".$it"
                        } else {
                            // Only the first label is dropped, so "m.shop.example.com" becomes
                            // ".shop.example.com".
                            it.substring(it.indexOf("."), it.length)
                        }
                    }
                }
            } catch (e: Exception) {
                // If parsing throws, the domain stays "".
                e.printStackTrace()
            }
        }
        return domain
    }

    fun addWebView(): CustomWebView {
        val webView = createWebView2(this)
        webView.addWebViewCallback(this)
        // This activity is the TitleBarHost handed to the web view.
        webView.decoratorProvider = this
        binding.webViewContainer.addView(webView, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        return webView
    }

    open
    fun createWebView2(context: Context): CustomWebView {
        return try {
            CustomWebView(context)
        } catch(e: Resources.NotFoundException) {
            Logger2.errorLazy("HybridActivity") { "createWebView() >>> Resources.NotFoundException happened while creating CustomWebView:$e" }
            // This is the retry path when construction throws Resources.NotFoundException. It
            // passes the application context plus the activity, or null if the context is not an
            // Activity.
            CustomWebView(context.applicationContext, context as? Activity)
        }
    }

    fun createTitleBar(type: Int, uri: Uri?): IHybridTitleBar {
        val factory = HybridConfigHolder.config.viewFactory
        val titleBar = factory.createTitleBar(this, type)
        // A title bar view, if the factory supplies one, spans the full width at its own height.
        titleBar.getView()?.let { binding.titleBarContainer.addView(it, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)) }

        // A Parcelable TitleBarInfo extra takes priority over the URL query values.
        val titleBarInfo = intent?.getParcelableExtra<TitleBarInfo>("titleBar")
        if (titleBarInfo != null) {
            titleBar.applyTitleBarInfo(titleBarInfo)
        } else {
            // Fallback: title ("tt") and back icon type ("bi") from the URL query.
            val title = uri?.let{ AndroidDispatchers.getQueryParameter(it,"tt") }
            val backIconType = uri?.let{ AndroidDispatchers.getQueryParameter(it,"bi")?.toIntOrNull() }
            // URL values are applied only if a title exists or "bi" is non-zero. For example,
            // "?tt=Home" gives leftIconType 1, while "?bi=0" alone leaves the factory's bar
            // untouched.
            if (title != null || (backIconType != null && backIconType != 0)) {
                val titleBarInfoUri = TitleBarInfo(title = title, leftIconType = backIconType ?: 1)
                titleBar.applyTitleBarInfo(titleBarInfoUri)
            }
        }

        titleBar.bindActivity(this)
        // Each of the three views is added as a lifecycle observer of this activity.
        lifecycle.addObserver(titleBar)

        return titleBar
    }

    fun createProgressView(type: Int): IHybridProgressView {
        val factory = HybridConfigHolder.config.viewFactory
        val progressView = factory.createProgressView(this, type)
        progressView.getView()?.let {
            binding.webViewContainer?.run {
                // The progress view keeps its own size and sits centred over the web view.
                val layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                layoutParams.gravity = Gravity.CENTER
                addView(it, layoutParams)
            }
        }
        progressView.bindActivity(this)
        lifecycle.addObserver(progressView)
        return progressView
    }

    fun createErrorView(type: Int): IHybridErrorView {
        val factory = HybridConfigHolder.config.viewFactory
        val errorView = factory.createErrorView(this, type)
        errorView.getView()?.let {
            // The error view fills the container. It is added after the progress view, so it is
            // drawn above both.
            val layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            layoutParams.gravity = Gravity.CENTER
            binding.webViewContainer.addView(it, layoutParams)
        }
        errorView.bindActivity(this)
        lifecycle.addObserver(errorView)
        return errorView
    }

    fun loadInitialUrl() {
        syncCookies()
        val url = intent?.getStringExtra("web_address") ?: ""
        loadUrl(url)
    }

    fun loadUrl(url: String) {
        Logger2.debugLazy("HybridActivity") { "loadUrl $url" }
        // When offline, nothing is loaded. Error type -2 is shown and the URL is kept in mInitUrl
        // on the web view.
        if (NetworkUtils2.isNetworkAvailable()) {
            webView?.loadUrl(url)
        } else {
            Logger2.debugLazy("HybridActivity") { "loadUrl: none network, so show error view directly" }
            showError(-2)
            webView?.mInitUrl = url
        }
    }

    fun reload() {
        Logger2.debugLazy("HybridActivity") { "reloadUrl" }
        if (NetworkUtils2.isNetworkAvailable()) {
            // The error view is hidden and the web view made visible before reloading. When
            // offline, only the error is shown and no URL is recorded.
            showWebView()
            webView?.reload()
        } else {
            Logger2.debugLazy("HybridActivity") { "loadUrl: none network, so show error view directly" }
            showError(-2)
        }
    }

    fun showError(type: Int) {
        Logger2.debugLazy("HybridActivity") { "showErrorView $type" }
        errorView?.show(type)
    }

    fun showWebView() {
        Logger2.debugLazy("HybridActivity") { "showWebView" }
        // Only the error view and the web view are changed here; the progress view is left as it
        // is.
        errorView?.hide()
        webView?.visibility = View.VISIBLE
    }

    override
    fun shouldOverrideUrl(
        view: WebView?,
        url: String?
    ): Boolean {
        // Interceptors are asked in list order. The first one that returns true ends the loop and
        // the URL is reported as handled. A null list, or no interceptor matching, gives false.
        HybridConfigHolder.config.interceptors?.let {
            for (interceptor in it) {
                if (interceptor.shouldIntercept(this, url)) {
                    return true
                }
            }
        }
        return false
    }

    override
    fun onPageStarted(
        view: WebView?,
        url: String?,
        favicon: Bitmap?
    ) {
        progressView?.show()
    }

    override
    fun onPageFinished(
        view: WebView?,
        url: String?
    ) {
        progressView?.hide()
    }

    override
    fun onProgressChanged(
        view: WebView?,
        newProgress: Int
    ) {
        // WebView progress runs from 0 to 100 and is scaled to a fraction, so 45 becomes 0.45.
        progressView?.setProgress(newProgress / 100f)
    }

    override
    fun onReceivedError(
        webView: WebView?,
        errorCode: Int,
        description: String?,
        failUrl: String?
    ) {
        Logger2.debugLazy("HybridActivity") { "onReceivedError $errorCode" }
        // The WebView error code is passed straight on as the error view type, through the same
        // path that offline loads use with -2.
        showError(errorCode)
    }
}
