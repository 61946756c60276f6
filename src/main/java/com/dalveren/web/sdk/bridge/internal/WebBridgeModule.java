package com.dalveren.web.sdk.bridge.internal;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

/**
 * One named function that a web page can call through the WebBridge. The page's request body is
 * read as Req; the module answers with sendResponse, which goes back to the page's callback.
 */
public abstract class WebBridgeModule<Req, Resp> {
    static final Gson GSON = new Gson();

    private final Context context;
    private final Class<Req> requestClass;
    private final Class<Resp> responseClass;
    @Nullable
    private WebBridge bridge;
    @Nullable
    private String callbackId;

    public WebBridgeModule(Context context, Class<Req> requestClass, Class<Resp> responseClass) {
        this.context = context;
        this.requestClass = requestClass;
        this.responseClass = responseClass;
    }

    public Context getContext() {
        return context;
    }

    /** The name the page calls this module by; unique within one WebBridge. */
    @NonNull
    public abstract String getModuleName();

    public abstract void onBridgeCalled(@Nullable Req request);

    /** Answers the latest call of this module. */
    public void sendResponse(@Nullable Resp response) {
        WebBridge target = bridge;
        if (target != null) {
            target.sendResponse(getModuleName(), callbackId, response == null ? null : GSON.toJsonTree(response));
        }
    }

    /** Answers the latest call of this module, as sendResponse does. */
    public WebPromise<Resp> getWebPromise() {
        return this::sendResponse;
    }

    /** The WebView the bridge is attached to; null before attach. */
    @Nullable
    public View getView() {
        return bridge == null ? null : bridge.getWebView();
    }

    /** Sends events to the attached page, unasked. */
    public Emitter getEmitter() {
        return new Emitter();
    }

    public class Emitter {
        /** Runs message.toScript() in the attached WebView, on the main thread; dropped when none is attached. */
        public void emitEvent(BridgeMessage message) {
            WebBridge target = bridge;
            if (target != null) {
                target.evaluate(message.toScript());
            }
        }
    }

    void attach(WebBridge bridge) {
        this.bridge = bridge;
    }

    public void onActivityResult(@Nullable Activity activity, int requestCode, int resultCode, @Nullable Intent data) {
    }

    public void onNewIntent(@Nullable Intent intent) {
    }

    public void onShowView() {
    }

    public void onHideView() {
    }

    public void onDestroy() {
    }

    /** Called by the bridge with the page's raw JSON body ("null" or empty when there is none). */
    void dispatch(WebBridge bridge, @Nullable String callbackId, @Nullable String requestJson) {
        this.bridge = bridge;
        this.callbackId = callbackId;
        Req request;
        try {
            request = (requestJson == null || requestJson.isEmpty() || requestClass == Void.class)
                    ? null : GSON.fromJson(requestJson, requestClass);
        } catch (JsonParseException e) {
            request = null;
        }
        onBridgeCalled(request);
    }
}
