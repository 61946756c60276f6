/*
 * A WebView subclass that configures itself when constructed, checks each URL before loadUrl or
 * reload loads it, and passes page events on to a list of registered WebViewCallback listeners.
 * Construction runs initWebView, which installs the two inner client classes and applies the
 * settings. It then calls attachBridge, which builds a WebBridge from modules supplied by
 * HybridConfigHolder, and that bridge later receives lifecycle, back-press and activity-result
 * events. File selection runs through onShowFileChooser, handlePermissionResult, showFileChooser
 * and handleActivityResult. These share lastFileCallback and lastFileParams, so the host activity
 * must pass its permission and activity results into this view. Most methods first call
 * PatchProxy.proxy with a fixed id and skip their body, or return the proxy's result, when it
 * reports isSupported.
 */
package com.dalveren.spx.web.hybrid.webview

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.util.AttributeSet
import android.util.SparseArray
import android.view.autofill.AutofillValue
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.annotation.RequiresApi
import androidx.core.content.ContextCompat

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult
import com.dalveren.sc.common.util.AppContextHolder
import com.dalveren.sc.logger.api.Logger2
import com.dalveren.spx.base.StringResourceIds
import com.dalveren.spx.base.firebase.CrashlyticsReporter
import com.dalveren.spx.base.utils.ToastUtils
import com.dalveren.android.picturepicker.utils.ActivityUtils as ViewUtils
import com.dalveren.spx.web.AndroidDispatchers
import com.dalveren.spx.web.hybrid.HybridConfigHolder
import com.dalveren.web.sdk.bridge.internal.WebBridge

import java.util.Arrays

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * All three constructors end in the attribute constructor, so initWebView runs exactly once per
 * instance, before any caller can register callbacks or load a URL.
 */
open class CustomWebView : WebView {

    /**
     * When the current url fails isUrlAllowed, reload loads this URL instead.
     */
    var mInitUrl: String? = null
    /**
     * Set by attachBridge during construction. Every use goes through a null-safe call, so events
     * are dropped silently if it is still null.
     */
    var mWebBridge: WebBridge? = null
    /**
     * Kept in registration order, and that is the order in which events are delivered.
     * addWebViewCallback keeps each entry unique by equality.
     */
    val mWebViewCallbacks = mutableListOf<WebViewCallback>()
    var decoratorProvider: TitleBarHost? = null
    /**
     * The pending WebView file-chooser callback, stored by onShowFileChooser. It is answered with
     * the picked URIs in handleActivityResult, or with null when permission is denied or the
     * chooser cannot open.
     */
    var lastFileCallback: ValueCallback<Array<Uri>>? = null
    /**
     * Kept so that handlePermissionResult can reopen the chooser with the same parameters after
     * the storage permission is granted.
     */
    var lastFileParams: WebChromeClient.FileChooserParams? = null

    constructor(context: Context) : this(context, null as AttributeSet?)
    constructor(context: Context, activity: Activity?) : this(context, null as AttributeSet?)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initWebView()
    }

    // override method

    override fun loadUrl(url: String) {
        if (PatchProxy.proxy(arrayOf<Any>(url), this, changeQuickRedirect, false, 9784, arrayOf<Class<*>>(String::class.java), Void.TYPE).isSupported) return
        // A rejected URL never reaches WebView. Instead each callback gets onReceivedError with
        // code -1 and the rejected URL as failingUrl.
        if (isUrlAllowed(url)) {
            Logger2.debugLazy("hybrid") { getStartLoadUrlMessage(url) }
            // The load is posted through a coroutine on GlobalScope, main and then fastMain, so
            // this method returns before the load starts. super@CustomWebView calls WebView's own
            // loadUrl, so the check above is not run a second time.
            GlobalScope.launch(AndroidDispatchers.main) {
                withContext(AndroidDispatchers.fastMain) {
                    super@CustomWebView.loadUrl(url)
                }
            }
        } else {
            forEachWebViewCallback {
                it.onReceivedError(
                    this@CustomWebView,
                    -1,
                    "url is not validate",
                    url
                )
            }
        }
    }

    override fun reload() {
        if (PatchProxy.proxy(
                arrayOf(),
                this,
                changeQuickRedirect,
                false,
                9785,
                arrayOf(),
                Void.TYPE
            ).isSupported
        ) return
        // There are three outcomes. If the current url passes, the page is reloaded in place.
        // Otherwise, if mInitUrl passes, it is loaded through loadUrl, which checks it again and
        // loads asynchronously. Otherwise an error is reported with the current url. For example,
        // a blank current url and a valid mInitUrl lead to the second outcome.
        if (isUrlAllowed(url)) {
            Logger2.debugLazy("hybrid") { getStartLoadMessage(this) }
            super.reload()
        } else if (isUrlAllowed(mInitUrl)) {
            // isUrlAllowed returns true only for a non-blank, non-null value, so the !! cannot
            // throw here.
            loadUrl(mInitUrl!!)
            Logger2.debugLazy("hybrid") { getReloadInitUrlMessage(this) }
        } else {
            forEachWebViewCallback {
                it.onReceivedError(
                    this@CustomWebView,
                    -1,
                    "url is not validate",
                    url
                )
            }
        }
    }

    @RequiresApi(Build.VERSION_CODES.O)
    override fun autofill(values: SparseArray<AutofillValue?>) {
        if (PatchProxy.proxy(
                arrayOf<Any>(values),
                this,
                changeQuickRedirect,
                false,
                9787,
                arrayOf<Class<*>>(SparseArray::class.java),
                Void.TYPE
            ).isSupported
        ) return
        // An IllegalStateException from WebView's autofill is logged and recorded as a non-fatal
        // with an empty message, instead of reaching the caller. Any other exception type still
        // propagates.
        try {
            super.autofill(values)
        } catch (e: IllegalStateException) {
            Logger2.errorLazy("CustomWebView") { getAutofillFailedLogMessage(e) }
            CrashlyticsReporter.recordNonFatal(e, "")
        }
    }

    @RequiresApi(Build.VERSION_CODES.O)
    override fun autofill(value: AutofillValue?) {
        if (PatchProxy.proxy(
                arrayOf<Any?>(value),
                this,
                changeQuickRedirect,
                false,
                9788,
                arrayOf<Class<*>>(AutofillValue::class.java),
                Void.TYPE
            ).isSupported
        ) return
        // Same handling as the SparseArray overload, applied to a single value.
        try {
            super.autofill(value)
        } catch (e: IllegalStateException) {
            Logger2.errorLazy("CustomWebView") { getAutofillFailedMessage(e) }
            CrashlyticsReporter.recordNonFatal(e, "")
        }
    }

    // regular method

    fun addWebViewCallback(callback: WebViewCallback) {
        if (PatchProxy.proxy(
                arrayOf<Any>(callback),
                this,
                changeQuickRedirect,
                false,
                9789,
                arrayOf<Class<*>>(WebViewCallback::class.java),
                Void.TYPE
            ).isSupported
        ) return
        // contains compares by equality, so registering the same callback twice leaves one entry,
        // and it receives each event only once.
        if (mWebViewCallbacks.contains(callback)) {
            return
        }
        mWebViewCallbacks.add(callback)
    }

    /**
     * The clients are installed and the settings applied before attachBridge, so the bridge
     * attaches to a view that already has JavaScript enabled and forwarding clients in place.
     */
    fun initWebView() {
        if (PatchProxy.proxy(
                arrayOf(),
                this,
                changeQuickRedirect,
                false,
                9781,
                arrayOf(),
                Void.TYPE
            ).isSupported
        ) return
        // init
        if (AppContextHolder.isDebug()) {
            // setWebContentsDebuggingEnabled is a static, process-wide switch, so in debug builds
            // it applies to every WebView in the app, not just this one.
            setWebContentsDebuggingEnabled(true)
        }

        // The inner clients are what forward events to mWebViewCallbacks. Assigning a different
        // webViewClient or webChromeClient later would stop that forwarding.
        webViewClient = CustomWebViewClient()
        webChromeClient = CustomWebChromeClient()

        scrollBarStyle = SCROLLBARS_INSIDE_OVERLAY
        // These names are removed from the objects exposed to page JavaScript before anything is
        // loaded or the bridge is attached.
        removeJavascriptInterface("searchBoxJavaBridge_")
        removeJavascriptInterface("accessibility")
        removeJavascriptInterface("accessibilityTraversal")
        settings?.apply {
            // The configured value is placed in front of the default user agent with no separator
            // added. For example, "Shell " followed by the default string gives "Shell Mozilla/5.0
            // ...". A blank value leaves the user agent unchanged.
            val system_userAgent = HybridConfigHolder.config.appSettingInfo.value
            if (system_userAgent.isNotBlank()) {
                userAgentString = system_userAgent + userAgentString
            }
            savePassword = false
            javaScriptEnabled = true
            allowContentAccess = true
            databaseEnabled = true
            domStorageEnabled = true
            setAppCacheEnabled(true)
            // getDir returns an app-private directory and creates it if it is missing, so the
            // database and app-cache paths exist before WebView uses them.
            databasePath = context.getDir("database", Context.MODE_PRIVATE).path
            setAppCachePath(context.getDir("appcache", Context.MODE_PRIVATE).path)

            // security
            allowFileAccess = false
            allowFileAccessFromFileURLs = false
            allowUniversalAccessFromFileURLs = false
        }

        attachBridge()
    }

    /**
     * A match from urlChecker means rejection. For example, null or "  " returns false, a URL the
     * checker matches returns false, and anything else returns true. The scheme is not checked
     * here.
     */
    fun isUrlAllowed(url: String?): Boolean {
        val proxy: PatchProxyResult = PatchProxy.proxy(
            arrayOf<Any?>(url),
            this,
            changeQuickRedirect,
            false,
            9786,
            arrayOf<Class<*>>(String::class.java),
            java.lang.Boolean.TYPE
        )
        if (proxy.isSupported) return proxy.result as Boolean
        if (url.isNullOrBlank()) {
            Logger2.errorLazy("hybrid") { getNullOrBlankUrlMessage() }
            return false
        }
        if (HybridConfigHolder.config.urlChecker.matches(url)) {
            Logger2.errorLazy("hybrid") { getBlackListedUrlMessage() }
            return false
        }
        return true
    }

    /**
     * Resolves the hosting activity from the view itself. The result can be null, and
     * onShowFileChooser then declines the request.
     */
    fun getActivity(): Activity? {
        val proxy: PatchProxyResult =
            PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 9792, arrayOf(), Activity::class.java)
        if (proxy.isSupported) {
            return proxy.result as Activity?
        }
        return ViewUtils.getActivity(this)
    }

    inner class CustomWebChromeClient : WebChromeClient() {
        override fun onProgressChanged(view: WebView?, newProgress: Int) {
            super.onProgressChanged(view, newProgress)
            forEachWebViewCallback { it.onProgressChanged(view, newProgress) }
        }

        /**
         * Returning true tells WebView that filePathCallback will be answered later. Returning
         * false means this client will not answer it.
         */
        override fun onShowFileChooser(
            webView: WebView?,
            filePathCallback: ValueCallback<Array<Uri>>?,
            params: FileChooserParams,
        ): Boolean {
            Logger2.info(
                "CustomWebView",
                "onShowFileChooser mode=" + params.mode +
                    ", acceptTypes=" + Arrays.toString(params.acceptTypes) +
                    ", isCaptureEnabled=" + params.isCaptureEnabled
            )
            // With no activity there is nothing to start the chooser from, so any pending state is
            // cleared and the request is declined.
            val activity = getActivity()
            if (activity != null) {
                // These are stored before the permission check, so the request can be resumed from
                // handlePermissionResult if a permission prompt is needed.
                lastFileCallback = filePathCallback
                lastFileParams = params
                // From API 33 (TIRAMISU) the permission requested is READ_MEDIA_IMAGES. Earlier
                // versions request READ_EXTERNAL_STORAGE.
                val permission = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    Manifest.permission.READ_MEDIA_IMAGES
                } else {
                    Manifest.permission.READ_EXTERNAL_STORAGE
                }
                // A storage grant of either name counts, as the system names it by version.
                val permissionCheck = ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED ||
                    ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                // If permission is granted, the chooser opens at once and its success is returned.
                // If not, the permission is requested and true is returned, which leaves the
                // callback pending until handlePermissionResult answers it.
                return if (permissionCheck) {
                    showFileChooser(activity, params)
                } else {
                    Logger2.info("CustomWebView", "onShowFileChooser requestPermissionOrShowRationale")
                    AppContextHolder.requestPermission(activity, permission, RC_READ_PERMISSION, false)
                    true
                }
            } else {
                lastFileCallback = null
                lastFileParams = null
                return false
            }
        }
    }

    inner class CustomWebViewClient : WebViewClient() {

        override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)
            forEachWebViewCallback { it.onPageFinished(view, url) }
        }

        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)
            forEachWebViewCallback { it.onPageStarted(view, url, favicon) }
        }

        override fun onReceivedError(view: WebView?, errorCode: Int, description: String?, failingUrl: String?) {
            super.onReceivedError(view, errorCode, description, failingUrl)
            forEachWebViewCallback { it.onReceivedError(view, errorCode, description, failingUrl) }
        }

        /**
         * The first callback that returns true claims the URL, and later callbacks are not asked.
         * If none claims it, the superclass result lets WebView load the URL itself.
         */
        override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
            for (item in mWebViewCallbacks) {
                if (item.shouldOverrideUrl(view, url)) {
                    return true
                }
            }
            return super.shouldOverrideUrlLoading(view, url)
        }
    }

    /**
     * Used by the overrides and by both inner clients, so every forwarded event reaches the
     * callbacks in registration order.
     */
    fun forEachWebViewCallback(block: (WebViewCallback) -> Unit) {
        if (PatchProxy.proxy(
                arrayOf<Any>(block),
                this,
                changeQuickRedirect,
                false,
                9791,
                arrayOf<Class<*>>(Function1::class.java),
                Void.TYPE
            ).isSupported
        ) return
        mWebViewCallbacks.forEach { block(it) }
    }

    /**
     * A file-chooser result is handled here and never reaches the bridge. Every other request code
     * goes to mWebBridge. For example, code 10010 with a cancelled result makes parseResult return
     * null, and the callback receives null.
     */
    fun handleActivityResult(activity: Activity?, requestCode: Int, resultCode: Int, data: Intent?) {
        if (PatchProxy.proxy(
                arrayOf<Any?>(activity, requestCode, resultCode, data),
                this,
                changeQuickRedirect,
                false,
                9797,
                arrayOf<Class<*>>(
                    Activity::class.java,
                    Int::class.javaPrimitiveType!!,
                    Int::class.javaPrimitiveType!!,
                    Intent::class.java
                ),
                Void.TYPE
            ).isSupported
        ) return
        if (requestCode == RC_FILE_CHOOSER) {
            val results = WebChromeClient.FileChooserParams.parseResult(resultCode, data)
            Logger2.info("CustomWebView", "onActivityResult uriArray=" + results.contentToString())
            lastFileCallback?.onReceiveValue(results)
            return
        }
        mWebBridge?.onActivityResult(activity, requestCode, resultCode, data)
    }

    /**
     * The bridge handles the back press first, then the page history. false means neither handled
     * it, and the caller should perform its own back action.
     */
    open fun handleBackPressed(): Boolean {
        val proxy = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 9799, arrayOf(), java.lang.Boolean.TYPE)
        if (proxy.isSupported) return proxy.result as Boolean
        if (mWebBridge?.onBackPressed() == true) {
            return true
        }
        return if (canGoBack()) {
            goBack()
            true
        } else {
            false
        }
    }

    /**
     * Only tells the bridge to shut down. The WebView itself is left as it is.
     */
    fun destroyBridge() {
        if (PatchProxy.proxy(
                arrayOf(),
                this,
                changeQuickRedirect,
                false,
                9796,
                arrayOf(),
                Void.TYPE
            ).isSupported
        ) return
        mWebBridge?.onDestroy()
    }

    /**
     * Only the first grant result is checked. A grant for RC_READ_PERMISSION with saved params
     * reopens the chooser. If that fails, or no activity is found, the callback gets null and is
     * cleared. A denial or an empty result for that code also answers null. Any other request code
     * is ignored.
     */
    fun handlePermissionResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray,
    ) {
        if (PatchProxy.proxy(
                arrayOf<Any>(requestCode, permissions, grantResults),
                this,
                changeQuickRedirect,
                false,
                9798,
                arrayOf<Class<*>>(
                    Int::class.javaPrimitiveType!!,
                    Array<String>::class.java,
                    IntArray::class.java
                ),
                Void.TYPE
            ).isSupported
        ) return
        Logger2.info(
            "CustomWebView",
            "onRequestPermissionsResult requestCode=" + requestCode + ", grantResults=" + Arrays.toString(grantResults)
        )
        if (grantResults.size > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            val lastParams = lastFileParams
            if (requestCode == RC_READ_PERMISSION && lastParams != null) {
                val activity = getActivity()
                if (activity != null && showFileChooser(activity, lastParams)) {
                    return
                }
                lastFileCallback?.onReceiveValue(null)
                lastFileCallback = null
            }
        } else if (requestCode == RC_READ_PERMISSION) {
            lastFileCallback?.onReceiveValue(null)
            lastFileCallback = null
        }
    }

    /**
     * Uses RC_FILE_CHOOSER so that handleActivityResult can recognise the returned result. Any
     * exception, such as having no app to handle the intent, shows a toast and returns false
     * without answering the callback. The caller must answer it.
     */
    fun showFileChooser(
        activity: Activity,
        params: WebChromeClient.FileChooserParams,
    ): Boolean {
        val proxy = PatchProxy.proxy(
            arrayOf<Any>(activity, params),
            this,
            changeQuickRedirect,
            false,
            9793,
            arrayOf<Class<*>>(Activity::class.java, WebChromeClient.FileChooserParams::class.java),
            java.lang.Boolean.TYPE
        )
        if (proxy.isSupported) return proxy.result as Boolean
        try {
            val intent = params.createIntent()
            Logger2.info("CustomWebView", "realShowFileChooser intent=$intent")
            activity.startActivityForResult(intent, RC_FILE_CHOOSER)
            return true
        } catch (e: Exception) {
            ToastUtils.showLongToast(StringResourceIds.not_install_app)
            return false
        }
    }

    override fun onPause() {
        if (PatchProxy.proxy(
                arrayOf(),
                this,
                changeQuickRedirect,
                false,
                9795,
                arrayOf(),
                Void.TYPE
            ).isSupported
        ) return
        // Passes the pause to the bridge as onHideView. onResume below sends the matching
        // onShowView.
        mWebBridge?.onHideView()
    }

    override fun onResume() {
        if (PatchProxy.proxy(
                arrayOf(),
                this,
                changeQuickRedirect,
                false,
                9794,
                arrayOf(),
                Void.TYPE
            ).isSupported
        ) return
        mWebBridge?.onShowView()
    }

    /**
     * Runs once from initWebView. Every module from the configured factory is added before build,
     * and the finished bridge is attached to this view before it is stored in mWebBridge.
     */
    fun attachBridge() {
        if (PatchProxy.proxy(
                arrayOf(),
                this,
                changeQuickRedirect,
                false,
                9782,
                arrayOf(),
                Void.TYPE
            ).isSupported
        ) return
        val builder = WebBridge.Builder()
        val modules = HybridConfigHolder.config.bridgeFactory.createBridgeModules(context)
        modules.forEach { builder.addModule(it) }
        val bridge = builder.build()
        bridge.attachView(this)
        this.mWebBridge = bridge
    }

    companion object {

        /**
         * A JVM static field shared by all instances, passed to every PatchProxy.proxy call in
         * this class.
         */
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

        /**
         * Start-activity code for the file chooser. The host must pass the matching result into
         * handleActivityResult with this code unchanged.
         */
        private const val RC_FILE_CHOOSER = 10010

        /** 读写SD卡权限请求码  */
        private const val RC_READ_PERMISSION = 10009

        /**
         * These helpers build the text for the lazy log lambdas used in the methods above.
         */
        private fun getNullOrBlankUrlMessage() =
            "load url failed because url is null or blank."

        private fun getBlackListedUrlMessage() =
            "load url failed because url is in black list."

        private fun getStartLoadUrlMessage(url: String) =
            "start to load url. url = $url"

        private fun getStartLoadMessage(view: CustomWebView) =
            "start to load url. url = ${view.url}"

        private fun getReloadInitUrlMessage(view: CustomWebView) =
            "reload init url. url = ${view.mInitUrl}"

        /**
         * This and the next helper produce identical text. Each autofill overload uses its own
         * helper.
         */
        private fun getAutofillFailedLogMessage(e: IllegalStateException) =
            "auto fill failed. ${e.message}"

        private fun getAutofillFailedMessage(e: IllegalStateException) =
            "auto fill failed. ${e.message}"
    }
}
