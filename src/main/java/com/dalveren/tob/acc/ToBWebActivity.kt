/*
 * Hosts a ToBWebView that loads the URL stored as WebData in its launch intent. A WebBridge relays
 * back presses, activity results, permission results and visibility changes to the web page's
 * modules. onCreate first checks ToBAccModule, then builds the bridge, attaches it to the view and
 * loads the URL. onResume registers a weakly held listener with ToBAccModule so that finish and
 * reload commands reach the resumed instance, and onPause removes it again. Most lifecycle hooks
 * are wrapped in matching ActivityLifecycleManager begin and end calls.
 */
package com.dalveren.tob.acc

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.Log

import com.garena.devalert.library.a
import com.google.gson.JsonObject
import com.dalveren.apm.core.activity.ActivityLifecycleManager
import com.dalveren.addon.common.Jsonable
import com.dalveren.navigator.NavigationIntent
import com.dalveren.navigator.NavigationPath
import com.dalveren.navigator.NavigationUtil
import com.dalveren.navigator.interfaces.HomeActivity
import com.dalveren.navigator.interfaces.NavigationActivity
import com.dalveren.navigator.options.JumpOption
import com.dalveren.tob.acc.bridge.InternalToBSdkWebBridgePackage
import com.dalveren.web.sdk.bridge.internal.WebBridge

import java.lang.ref.WeakReference

/**
 * Public API
 * The ToB Web Activity used by the SDK
 * we support jumping between native functions and the web via js bridge
 */
open class ToBWebActivity : Activity(), NavigationActivity<ToBWebActivity.WebData>,
    HomeActivity {

    /**
     * Stays null until buildWebBridge runs in onCreate. The null-safe calls elsewhere therefore do
     * nothing if the ToBAccModule check failed.
     */
    private var webBridge: WebBridge? = null
    /**
     * Keeps the listener registered in onResume so that onPause can pass the same instance back
     * for removal. It is null if onResume never ran.
     */
    private var tobWebActivityCommandListener: com.dalveren.tob.acc.TobWebActivityListener? = null
    /**
     * Resolved on first use and then cached. It must not be touched before setContentView, because
     * findViewById would return null and the !! would throw.
     */
    private val webView: ToBWebView by lazy { findViewById<ToBWebView>(R.id.webView)!! }

    @SuppressLint("AddJavascriptInterface")
    private fun setupWebBridge() {
        this.webBridge?.attachView(this.webView)
    }

    /**
     * Modules from the configured factory go in first, and their names are collected in moduleSet
     * for InternalToBSdkWebBridgePackage. Internal modules are added afterwards. When addModule
     * throws a RuntimeException, that module is skipped with a call to a.c and the loop continues.
     * With no factory configured, only internal modules are added.
     */
    private fun buildWebBridge() {
        val moduleSet = mutableSetOf<String>()
        val builder = WebBridge.Builder()
        this.apply {
            ToBAccModule.config().webBridgeFactory?.provideWebBridgePackage(this)?.modules?.forEach {
                builder.addModule(it)
                moduleSet.add(it.moduleName)
            }
        }
        val commonModules = InternalToBSdkWebBridgePackage(
            this,
            moduleSet
        ).modules
        for (commonModule in commonModules) {
            try {
                builder.addModule(commonModule)
            } catch (e: RuntimeException) {
                a.c("WebBridge", "WebBridge(name=${commonModule.moduleName}) get overrided")
            }
        }
        this.webBridge = builder.build()
    }

    /**
     * option is ignored. If ToBAccModule.getNavigator returns null, the redirect does nothing.
     */
    override fun doRedirect(path: NavigationPath?, data: JsonObject?, option: JumpOption?) {
        ToBAccModule.getNavigator()?.push(this, path, data)
    }

    override fun getRedirectIntent(): NavigationIntent {
        return NavigationIntent(intent)
    }

    /**
     * Get data from intent
     */
    override fun getParam(): WebData {
        // Parses the intent on every call. getScreenName and reloadUrl therefore always use the
        // launch URL, not the page the user has since navigated to.
        return NavigationUtil.paramFromIntent(
            intent,
            WebData::class.java
        )
    }

    override fun getScreenName(): String {
        return getParam().url
    }

    /**
     * Reload the page with current url
     */
    fun reloadUrl() {
        // WebView calls must run on the UI thread, so reload works even when the listener is
        // called from another thread.
        runOnUiThread {
            this.webView.loadUrl(getParam().url)
        }
    }

    override fun onNavigationResult(resultCode: Int, fromScreen: String?, data: JsonObject?) {
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        this.webBridge?.onActivityResult(this, requestCode, resultCode, data)
    }

    override fun onBackPressed() {
        // We propagate back press to H5, if the back is consumed, we return and do nothing
        if (this.webBridge?.onBackPressed() == true) return
        super.onBackPressed()
    }

    /**
     * createBegin runs before super and createEnd runs on both exits, so every begin has a
     * matching end. If the check fails, the activity finishes before any layout or bridge exists.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        ActivityLifecycleManager.createBegin(this)
        super.onCreate(savedInstanceState)
        try {
            ToBAccModule.check()
        } catch (e: Exception) {
            Log.e("ToBWebActivity", Log.getStackTraceString(e))
            finish()
            ActivityLifecycleManager.createEnd(this)
            return
        }

        setContentView(R.layout.activity_tob_web)
        // The bridge is built before it is attached, and attached before loadUrl, so its modules
        // are present when the page starts loading.
        buildWebBridge()
        setupWebBridge()
        webView.loadUrl(getParam().url)

        ActivityLifecycleManager.createEnd(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        this.webBridge?.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        this.webBridge?.onHideView()
        // Passes the listener this instance registered in onResume.
        ToBAccModule.removeCurrentToBWebActivityListener(tobWebActivityCommandListener)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        this.webBridge?.onRequestPermissionsResult(this, requestCode, permissions, grantResults)
    }

    override fun onRestart() {
        ActivityLifecycleManager.restartBegin(this)
        super.onRestart()
        ActivityLifecycleManager.restartEnd(this)
    }

    override fun onResume() {
        ActivityLifecycleManager.resumeBegin(this)
        super.onResume()
        // A new listener is made on every resume. It holds the activity only weakly, so
        // ToBAccModule's reference does not keep a destroyed activity in memory.
        val listener = TobWebActivityListener(this)
        ToBAccModule.setCurrentToBWebActivityListener(listener)
        tobWebActivityCommandListener = listener
        this.webBridge?.onShowView()
        ActivityLifecycleManager.resumeEnd(this)
    }

    override fun onStart() {
        ActivityLifecycleManager.startBegin(this)
        super.onStart()
        ActivityLifecycleManager.startEnd(this)
    }

    class WebData(val url: String) : Jsonable()

    /**
     * Once the activity has been garbage-collected, finish and reload do nothing.
     */
    internal class TobWebActivityListener(activity: ToBWebActivity) : com.dalveren.tob.acc.TobWebActivityListener {
        private val toBWebActivity = WeakReference(activity)
        override fun finish() {
            this.toBWebActivity.get()?.finish()
        }

        override fun reload() {
            this.toBWebActivity.get()?.reloadUrl()
        }
    }

    companion object {
        /**
         * Targets the webActivity class from the SDK config, which may be a subclass, and stores
         * url as WebData JSON, which getParam reads back.
         */
        fun intent(context: Activity, url: String): Intent {
            return NavigationIntent.Builder(context, ToBAccModule.config().webActivity)
                .data(WebData(url).toJsonObject())
                .build()
                .intent
        }
    }
}
