/*
 * Sets up a WebView for the SDK pages, and each of the three constructors applies the same setup.
 * Remote debugging is turned on for debuggable apps. The configured user agent is appended,
 * JavaScript, DOM storage, file access and a 32 MiB app cache under cacheDir are enabled, and a
 * plain WebViewClient is installed. ToBAccModule.config() must be ready before the view is
 * created. Both autofill overrides catch and drop exceptions thrown by the platform call.
 */
package com.dalveren.tob.acc

import android.content.Context
import android.content.pm.ApplicationInfo
import android.os.Build
import android.util.AttributeSet
import android.util.SparseArray
import android.view.autofill.AutofillValue
import android.webkit.WebView
import android.webkit.WebViewClient

class ToBWebView : WebView {
    constructor(context: Context) : super(context) {
        // setWebContentsDebuggingEnabled is static, so on a build whose app flags include
        // FLAG_DEBUGGABLE it affects every WebView in the process.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && (context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
            WebView.setWebContentsDebuggingEnabled(true)
        }
        settings.apply {
            // If the default agent is "D" and the configured one is "U", the result is "D U " with
            // a trailing space.
            val oldUserAgent = settings.userAgentString
            this.userAgentString =
                "$oldUserAgent ${ToBAccModule.config().userAgent} "
            this.javaScriptEnabled = true
            this.setAppCachePath(getContext().cacheDir.toString())
            this.domStorageEnabled = true
            this.allowFileAccess = true
            // 32 * 1024 is Int 32768, and multiplying by the Long 1024 gives 33554432 bytes as a
            // Long.
            this.setAppCacheMaxSize(32 * 1024 * 1024.toLong())
            this.setAppCachePath(getContext().getCacheDir().toString())
            this.setAppCacheEnabled(true)
        }

        // A default WebViewClient keeps link navigation inside this view instead of handing URLs
        // to another app.
        this@ToBWebView.webViewClient = WebViewClient()


    }

    /**
     * Same setup as the first constructor, so any change must be repeated in all three.
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && (context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
            WebView.setWebContentsDebuggingEnabled(true)
        }
        settings.apply {
            val oldUserAgent = settings.userAgentString
            this.userAgentString =
                "$oldUserAgent ${ToBAccModule.config().userAgent} "
            this.javaScriptEnabled = true
            this.setAppCachePath(getContext().cacheDir.toString())
            this.domStorageEnabled = true
            this.allowFileAccess = true
            this.setAppCacheMaxSize(32 * 1024 * 1024.toLong())
            this.setAppCachePath(getContext().getCacheDir().toString())
            this.setAppCacheEnabled(true)
        }

        this@ToBWebView.webViewClient = WebViewClient()


    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && (context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
            WebView.setWebContentsDebuggingEnabled(true)
        }
        settings.apply {
            val oldUserAgent = settings.userAgentString
            this.userAgentString =
                "$oldUserAgent ${ToBAccModule.config().userAgent} "
            this.javaScriptEnabled = true
            this.setAppCachePath(getContext().cacheDir.toString())
            this.domStorageEnabled = true
            this.allowFileAccess = true
            this.setAppCacheMaxSize(32 * 1024 * 1024.toLong())
            this.setAppCachePath(getContext().getCacheDir().toString())
            this.setAppCacheEnabled(true)
        }

        this@ToBWebView.webViewClient = WebViewClient()


    }

    /**
     * An exception from the platform autofill is swallowed, so the fill is silently skipped
     * instead of crashing the activity.
     */
    override fun autofill(values: SparseArray<AutofillValue>) {
        try {
            super.autofill(values)
        } catch (e: Exception) {
            // just in case autofill fails inside the web view
        }
    }

    override fun autofill(value: AutofillValue?) {
        try {
            super.autofill(value)
        } catch (e: Exception) {
            // just in case autofill fails inside the web view
        }
    }
}
