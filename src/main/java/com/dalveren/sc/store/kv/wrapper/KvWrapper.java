/*
 * Its constructor builds a KvFactory and looks up the TYPE_MMKV adapter.
 */
package com.dalveren.sc.store.kv.wrapper;

import com.dalveren.sc.store.kv.factory.KvFactory;

public class KvWrapper {

    public KvWrapper() {
        KvFactory factory = new KvFactory();
        factory.getAdapter(KvFactory.TYPE_MMKV);
    }
}
