package com.dalveren.apm.base.api.okhttp;

import okhttp3.a0;
import okhttp3.v;

/**
 * Mutable holder that pairs a v.b key with an a0 value.
 */
public final class OkHttpEntry {

    public a0 value;
    public v.b key;

    public OkHttpEntry(v.b bVar, a0 a0Var) {
        this.key = bVar;
        this.value = a0Var;
    }

    public final v.b getKey() {
        return key;
    }

    public final a0 getValue() {
        return value;
    }
}
