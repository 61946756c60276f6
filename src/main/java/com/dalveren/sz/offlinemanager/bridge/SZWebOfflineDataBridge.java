/*
 * Web bridge module registered as OWADataStore that serves data requests from the page and pushes
 * app-side events back to it. Each bridge call sends exactly one response: the attached
 * DataProvider's JsonObject with error 0, or no data with error 1 when none is attached. While the
 * view is shown the module is subscribed to the default EventBus, so an EventEntity posted (for
 * example through OfflineDataHub.postEvent) is emitted to the page as a bridge event on the main
 * thread. Events posted while the view is hidden are not delivered to this module.
 */
package com.dalveren.sz.offlinemanager.bridge;

import android.content.Context;

import androidx.annotation.NonNull;

import com.google.gson.JsonObject;
import com.dalveren.sz.offlinemanager.bridge.entity.EventEntity;
import com.dalveren.web.sdk.bridge.internal.BridgeMessage;
import com.dalveren.web.sdk.bridge.internal.WebBridgeModule;
import com.dalveren.web.sdk.bridge.protocol.common.WebDataJsonObjectResponse;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SZWebOfflineDataBridge extends WebBridgeModule<WebOfflineRequest, WebDataJsonObjectResponse> {

    /**
     * Null until assigned; OfflineDataHub implements DataProvider, so it can be attached here to
     * route requests to its delegate.
     */
    public DataProvider dataProvider;

    public interface DataProvider {
        JsonObject provide(WebOfflineRequest req);
    }

    public SZWebOfflineDataBridge(Context ctx) {
        this(ctx, WebOfflineRequest.class, WebDataJsonObjectResponse.class);
    }

    public SZWebOfflineDataBridge(Context ctx, Class<WebOfflineRequest> tClass, Class<WebDataJsonObjectResponse> rClass) {
        super(ctx, tClass, rClass);
    }

    @Override
    public void onBridgeCalled(WebOfflineRequest request) {
        WebDataJsonObjectResponse response = new WebDataJsonObjectResponse();
        // Error code 1 when no provider has been attached
        response.setError(dataProvider != null ? 0 : 1);
        if (dataProvider != null) {
            response.setData(dataProvider.provide(request));
        }
        sendResponse(response);
    }

    @Override
    public void onShowView() {
        super.onShowView();
        // The check keeps repeated onShowView calls from registering twice, which EventBus rejects
        // with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onHideView() {
        super.onHideView();
        // Guarding here lets onHideView run safely even if the view was never shown.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @NonNull
    @Override
    public String getModuleName() {
        return "OWADataStore";
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNotifyJs(EventEntity event) {
        // The handle name becomes the event name the page listens for, and the JsonObject travels
        // as its data.
        getEmitter().emitEvent(BridgeMessage.forEvent(event.getHandleName(), event.getEventData()));
    }
}
