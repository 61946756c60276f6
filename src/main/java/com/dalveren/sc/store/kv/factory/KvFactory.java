/*
 * Keeps a thread-safe map of KvStore adapters by type key, filled with an MmkvAdapter by the
 * constructor. getAdapter falls back to that adapter for unknown keys.
 */
package com.dalveren.sc.store.kv.factory;

import com.dalveren.sc.store.kv.adapter.MmkvAdapter;
import com.dalveren.sc.store.kv.wrapper.KvStore;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class KvFactory {
    public static final String TYPE_MMKV = "type_mmkv";

    public final Map<String, KvStore> adapters = new ConcurrentHashMap<>();

    public KvFactory() {
        registerDefaults();
    }

    /**
     * Final, so a subclass cannot change what the constructor registers; calling it again replaces
     * the entry with a new adapter.
     */
    public final void registerDefaults() {
        adapters.put(TYPE_MMKV, new MmkvAdapter());
    }

    /**
     * Any unregistered key returns the TYPE_MMKV adapter; a null key makes ConcurrentHashMap throw
     * NullPointerException.
     */
    public KvStore getAdapter(String type) {
        if (!adapters.containsKey(type)) {
            type = TYPE_MMKV;
        }
        return adapters.get(type);
    }
}
