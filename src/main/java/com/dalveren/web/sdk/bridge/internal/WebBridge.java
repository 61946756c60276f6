package com.dalveren.web.sdk.bridge.internal;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import androidx.annotation.Nullable;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.lang.ref.WeakReference;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Connects a WebView with native modules. The page posts {"module": name, "callbackId": id,
 * "data": {...}} to window.WebBridge.postMessage; the module's answer is delivered by calling
 * window.WebBridgeCallback.onMessage({"module", "callbackId", "data"}) in the page.
 */
public class WebBridge {
    private final Map<String, WebBridgeModule<?, ?>> modules;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    @Nullable
    private WeakReference<WebView> webView;

    WebBridge(Map<String, WebBridgeModule<?, ?>> modules) {
        this.modules = modules;
    }

    @SuppressLint({"AddJavascriptInterface", "SetJavaScriptEnabled"})
    public void attachView(WebView view) {
        this.webView = new WeakReference<>(view);
        view.getSettings().setJavaScriptEnabled(true);
        view.addJavascriptInterface(new JsInterface(), "WebBridge");
        for (WebBridgeModule<?, ?> module : modules.values()) {
            module.attach(this);
        }
    }

    @Nullable
    WebView getWebView() {
        return webView == null ? null : webView.get();
    }

    void evaluate(String script) {
        mainHandler.post(() -> {
            WebView view = getWebView();
            if (view != null) {
                view.evaluateJavascript(script, null);
            }
        });
    }

    /** Runs one call from the page; unknown modules are ignored. */
    public void handleMessage(String message) {
        JsonObject json = JsonParser.parseString(message).getAsJsonObject();
        String name = json.has("module") ? json.get("module").getAsString() : null;
        String callbackId = json.has("callbackId") && !json.get("callbackId").isJsonNull()
                ? json.get("callbackId").getAsString() : null;
        JsonElement data = json.get("data");
        WebBridgeModule<?, ?> module = name == null ? null : modules.get(name);
        if (module != null) {
            mainHandler.post(() -> module.dispatch(this, callbackId,
                    data == null || data.isJsonNull() ? null : data.toString()));
        }
    }

    void sendResponse(String moduleName, @Nullable String callbackId, @Nullable JsonElement data) {
        JsonObject message = new JsonObject();
        message.addProperty("module", moduleName);
        message.addProperty("callbackId", callbackId);
        message.add("data", data);
        String script = "window.WebBridgeCallback && window.WebBridgeCallback.onMessage(" + message + ")";
        mainHandler.post(() -> {
            WebView view = webView == null ? null : webView.get();
            if (view != null) {
                view.evaluateJavascript(script, null);
            }
        });
    }

    public void onActivityResult(Activity activity, int requestCode, int resultCode, @Nullable Intent data) {
        for (WebBridgeModule<?, ?> module : modules.values()) {
            module.onActivityResult(activity, requestCode, resultCode, data);
        }
    }

    public void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions, int[] grantResults) {
    }

    /** True when the page consumed the back press; the page is asked only through goBack. */
    public boolean onBackPressed() {
        WebView view = webView == null ? null : webView.get();
        if (view != null && view.canGoBack()) {
            view.goBack();
            return true;
        }
        return false;
    }

    /** Hands the host activity's new intent to each module. */
    public void onNewIntent(Intent intent) {
        for (WebBridgeModule<?, ?> module : modules.values()) {
            module.onNewIntent(intent);
        }
    }

    public void onShowView() {
        for (WebBridgeModule<?, ?> module : modules.values()) {
            module.onShowView();
        }
    }

    public void onHideView() {
        for (WebBridgeModule<?, ?> module : modules.values()) {
            module.onHideView();
        }
    }

    public void onDestroy() {
        for (WebBridgeModule<?, ?> module : modules.values()) {
            module.onDestroy();
        }
        WebView view = webView == null ? null : webView.get();
        if (view != null) {
            view.removeJavascriptInterface("WebBridge");
        }
        webView = null;
    }

    private class JsInterface {
        @JavascriptInterface
        public void postMessage(String message) {
            handleMessage(message);
        }
    }

    public static class Builder {
        private final Map<String, WebBridgeModule<?, ?>> modules = new LinkedHashMap<>();

        /** A second module with a name already added is refused with a RuntimeException. */
        public Builder addModule(WebBridgeModule<?, ?> module) {
            if (modules.containsKey(module.getModuleName())) {
                throw new RuntimeException("WebBridge module " + module.getModuleName() + " already added");
            }
            modules.put(module.getModuleName(), module);
            return this;
        }

        /** Adds each module of the package, in its order. */
        public Builder addPackage(WebBridgePackage bridgePackage) {
            for (WebBridgeModule<?, ?> module : bridgePackage.getModules()) {
                addModule(module);
            }
            return this;
        }

        public WebBridge build() {
            return new WebBridge(new LinkedHashMap<>(modules));
        }
    }
}
