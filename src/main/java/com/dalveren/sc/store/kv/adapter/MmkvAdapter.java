/*
 * Implements KvStore, which declares no methods; KvFactory registers one under TYPE_MMKV.
 */
package com.dalveren.sc.store.kv.adapter;

import com.dalveren.sc.store.kv.wrapper.KvStore;

public class MmkvAdapter implements KvStore {
}
