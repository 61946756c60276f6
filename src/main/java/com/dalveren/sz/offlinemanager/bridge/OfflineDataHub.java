/*
 * Singleton that answers offline-data requests by forwarding them to a replaceable delegate, and
 * turns named JSON events into EventEntity posts on the default EventBus. The bridge's subscriber
 * relays those posts to the web page, so whatever posts here reaches the page only while a bridge
 * is registered.
 */
package com.dalveren.sz.offlinemanager.bridge;

import com.google.gson.JsonObject;
import com.dalveren.sz.offlinemanager.bridge.entity.EventEntity;

import org.greenrobot.eventbus.EventBus;

public class OfflineDataHub implements SZWebOfflineDataBridge.DataProvider {

    public SZWebOfflineDataBridge.DataProvider delegate;

    public static OfflineDataHub getInstance() {
        return InstanceHolder.getInstance();
    }

    /**
     * Holder idiom: the shared instance is created when InstanceHolder is first initialized, which
     * the JVM does once and thread-safely.
     */
    public static final class InstanceHolder {
        public static final OfflineDataHub instance = new OfflineDataHub();

        public static OfflineDataHub getInstance() {
            return instance;
        }
    }

    public OfflineDataHub() {
    }

    @Override
    public JsonObject provide(WebOfflineRequest req) {
        if (delegate != null) {
            return delegate.provide(req);
        }
        // With no delegate set, callers get an empty object rather than null.
        return new JsonObject();
    }

    public void postEvent(String handleName, JsonObject data) {
        EventBus.getDefault().post(new EventEntity(handleName, data));
    }

    public void setDelegate(SZWebOfflineDataBridge.DataProvider delegate) {
        this.delegate = delegate;
    }

}
