/*
 * Interface with no methods; it is the value type of KvFactory's adapter map.
 */
package com.dalveren.sc.store.kv.wrapper;

public interface KvStore {
}
