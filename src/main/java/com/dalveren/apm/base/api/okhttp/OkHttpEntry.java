package com.dalveren.apm.base.api.okhttp;

import okhttp3.EventListener;
import okhttp3.Interceptor;

/**
 * Mutable holder that pairs an EventListener.Factory key with an Interceptor value.
 */
public final class OkHttpEntry {

    public Interceptor value;
    public EventListener.Factory key;

    public OkHttpEntry(EventListener.Factory key, Interceptor value) {
        this.key = key;
        this.value = value;
    }

    public final EventListener.Factory getKey() {
        return key;
    }

    public final Interceptor getValue() {
        return value;
    }
}
