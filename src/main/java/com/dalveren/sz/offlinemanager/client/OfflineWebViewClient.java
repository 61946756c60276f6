/*
 * Sends every WebView resource request to the OfflineWebManager singleton's interceptRequest as a
 * URL string. A null return lets the WebView load the resource normally.
 */
package com.dalveren.sz.offlinemanager.client;

import android.os.Build;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import com.dalveren.sz.offlinemanager.OfflineWebManager;

public class OfflineWebViewClient extends WebViewClient {
    @Nullable
    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
        return OfflineWebManager.getInstance().interceptRequest(url);
    }

    @Nullable
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
        // For API 21 and later, the request's Uri is turned into the same string form the older
        // overload passes.
        return OfflineWebManager.getInstance().interceptRequest(request.getUrl().toString());
    }
}
