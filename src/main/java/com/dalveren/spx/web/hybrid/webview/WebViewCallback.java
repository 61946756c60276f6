/*
 * Contract for receiving web view page start, finish, error and progress events, and for deciding
 * whether a URL load is overridden.
 */
package com.dalveren.spx.web.hybrid.webview;

import android.graphics.Bitmap;
import android.webkit.WebView;

public interface WebViewCallback {
    void onPageStarted(WebView view, String url, Bitmap favicon);

    void onPageFinished(WebView view, String url);

    void onReceivedError(WebView view, int errorCode, String description, String failingUrl);

    boolean shouldOverrideUrl(WebView view, String url);

    void onProgressChanged(WebView view, int progress);
}
